// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/**
 * Each character is 6 pixels wide here, unlike Minecraft's glyph widths.
 */
public class Font {
    public final int lineHeight = 9;
    public int width(Component text) { return text.getString().codePoints().map(c -> 6).sum(); }
}
