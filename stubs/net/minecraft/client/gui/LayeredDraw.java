// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.DeltaTracker;

public class LayeredDraw {
    private final List<Layer> layers = new ArrayList<>();
    public LayeredDraw add(Layer layer) { layers.add(layer); return this; }
    /**
     * Layers here all draw at one depth, while Minecraft raises the depth after each layer.
     */
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) { layers.forEach(l -> l.render(guiGraphics, deltaTracker)); }

    public interface Layer {
        void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
    }
}
