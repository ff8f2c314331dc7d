// Stand-in for Minecraft 1.21.1.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent ARROW_HIT = new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.arrow.hit"));
    public static final SoundEvent ITEM_PICKUP = new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.item.pickup"));
}
