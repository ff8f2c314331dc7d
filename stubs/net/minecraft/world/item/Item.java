// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

public record Item(String id) {
    public String getDescriptionId() { return "item.minecraft." + id; }
    public String toString() { return "minecraft:" + id; }
}
