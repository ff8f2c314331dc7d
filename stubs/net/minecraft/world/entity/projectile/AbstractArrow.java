// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Entity {
    private final ItemStack pickupItemStack;
    /**
     * Starts at ALLOWED here, while Minecraft starts at DISALLOWED and also has CREATIVE_ONLY.
     */
    public Pickup pickup = Pickup.ALLOWED;
    public AbstractArrow(Level level, ItemStack pickupItemStack) { super(EntityType.ARROW, level); this.pickupItemStack = pickupItemStack; }
    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }
    public enum Pickup { DISALLOWED, ALLOWED }
}
