/*
 * Draws a client-side HUD notice counting recovered arrows. It uses a small state machine: notify
 * restarts the fade-in, clientTick counts down the hold in game ticks, and render advances the
 * state on wall-clock milliseconds, then draws a panel whose opacity follows the current phase.
 * State changes only happen while render is being called.
 */
package com.example.arrow_recovery.client;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.network.chat.Component;

/**
 * HUD overlay panel that appears briefly after picking up one or more recovered arrows.
 *
 * <p>Displays a centered, fading rounded-rectangle with gold text.
 * Multiple pickups close in time will aggregate into a single notification.</p>
 */
public class ArrowHudOverlay implements LayeredDraw.Layer {

    public static final ArrowHudOverlay INSTANCE = new ArrowHudOverlay();

    private int pendingCount  = 0;      
    private int displayCount  = 0;      
    private int holdTimer     = 0;      
    private long fadeInStart  = -1;     
    private long fadeOutStart = -1;     
    private State state       = State.HIDDEN;

    private enum State { HIDDEN, FADE_IN, HOLD, FADE_OUT }

    private static final int    HOLD_TICKS    = 40;    // 2 s at 20 TPS
    private static final float  FADE_IN_MS   = 150.0f;
    private static final float  FADE_OUT_MS  = 500.0f;

    private static final int BG_COLOR_BASE   = 0x88_000000; 

    private static final int TEXT_COLOR_BASE = 0xFF_FFD700;

    private static final String ARROW_ICON = "\u27b6 ";

    private ArrowHudOverlay() {}

    
    /**
     * Counts add up while a notice is still showing. If 2 arrows are fading out and 3 more arrive,
     * the panel restarts its fade-in from zero opacity and shows 5.
     */
    public void notify(int count) {
        if (state == State.HIDDEN) {
            displayCount = count;
        } else {
            displayCount += count; 
        }
        holdTimer    = HOLD_TICKS;
        fadeInStart  = System.currentTimeMillis();
        fadeOutStart = -1;
        state        = State.FADE_IN;
    }

    public void render(GuiGraphics gfx, DeltaTracker deltaTracker) {
        if (state == State.HIDDEN) return;

        // The state advances before the open-screen check below, so the timers keep running while
        // a menu hides the panel.
        tickState();
        if (state == State.HIDDEN) return;

        float alpha = computeAlpha();
        if (alpha <= 0.0f) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) return;

        String text = ARROW_ICON + "+" + displayCount + " Arrow" + (displayCount > 1 ? "s" : "");
        Component component = Component.literal(text);
        int textWidth = mc.font.width(component);

        int panelW = textWidth + 16;
        int panelH = 14;
        int screenW = gfx.guiWidth();

        int x = (screenW - panelW) / 2;
        int y = 8;

        // The fade scales the background up to 136 at full opacity; at alpha 0.5 it becomes 68.
        int bgAlpha   = ((int)(alpha * 136) << 24); 
        int textAlpha = ((int)(alpha * 255) << 24);

        // & binds tighter than |, so the base's own alpha byte is cleared and then replaced by the
        // scaled one.
        int bgColor   = BG_COLOR_BASE   & 0x00FFFFFF | bgAlpha;
        int textColor = TEXT_COLOR_BASE & 0x00FFFFFF | textAlpha;

        // The three fills are a full-height centre strip inset by 2 pixels and two side strips
        // inset by 2 pixels vertically. Leaving the 2x2 corners unfilled gives the rounded look.
        gfx.fill(x + 2, y,          x + panelW - 2, y + panelH,     bgColor);
        gfx.fill(x,     y + 2,      x + 2,          y + panelH - 2, bgColor);
        gfx.fill(x + panelW - 2, y + 2, x + panelW, y + panelH - 2, bgColor);

        int textX = x + 8;
        // This centres the text vertically, shifted one pixel down. With a 9-pixel line height it
        // sits at y + 3.
        int textY = y + (panelH - mc.font.lineHeight) / 2 + 1;
        gfx.drawString(mc.font, component, textX, textY, textColor, false);
    }

    // -------------------------------------------------------------------------
    // State machine
    // -------------------------------------------------------------------------

    private void tickState() {
        long now = System.currentTimeMillis();

        switch (state) {
            case FADE_IN -> {
                // FADE_IN moves to HOLD after 150 ms. Halfway through, at 75 ms, computeAlpha
                // gives 0.5.
                if (now - fadeInStart >= FADE_IN_MS) {
                    state = State.HOLD;
                }
            }
            case HOLD -> {
                // holdTimer only decreases in clientTick, so HOLD lasts 40 game ticks whatever the
                // frame rate is.
                if (holdTimer <= 0) {
                    fadeOutStart = now;
                    state        = State.FADE_OUT;
                }
            }
            case FADE_OUT -> {
                if (now - fadeOutStart >= FADE_OUT_MS) {
                    state = State.HIDDEN;
                }
            }
        }
    }

    public void clientTick() {
        // The timer does not count down during FADE_IN, so the full hold always follows the
        // fade-in.
        if (state == State.HOLD && holdTimer > 0) {
            holdTimer--;
        }
    }

    private float computeAlpha() {
        long now = System.currentTimeMillis();
        return switch (state) {
            case FADE_IN  -> Math.min(1.0f, (now - fadeInStart) / FADE_IN_MS);
            case HOLD     -> 1.0f;
            case FADE_OUT -> Math.max(0.0f, 1.0f - (now - fadeOutStart) / FADE_OUT_MS);
            default       -> 0.0f;
        };
    }
}
