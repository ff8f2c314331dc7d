// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

/**
 * Draws nothing; each call only sends a text line to out.
 */
public class GuiGraphics {
    private final int width;
    private final Consumer<String> out;
    public GuiGraphics(int width, Consumer<String> out) { this.width = width; this.out = out; }
    public int guiWidth() { return width; }
    public void fill(int x1, int y1, int x2, int y2, int color) { out.accept(String.format("fill %d,%d %d,%d %08X", x1, y1, x2, y2, color)); }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        out.accept(String.format("text %s %d,%d %08X", text.getString(), x, y, color));
        return x + font.width(text);
    }
}
