// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public abstract class ItemEntityPickupEvent extends Event {
    public static class Post extends ItemEntityPickupEvent {
        private final Player player;
        private final ItemEntity item;
        private final ItemStack originalStack;
        public Post(Player player, ItemEntity item, ItemStack originalStack) { this.player = player; this.item = item; this.originalStack = originalStack; }
        public Player getPlayer() { return player; }
        public ItemEntity getItemEntity() { return item; }
        public ItemStack getOriginalStack() { return originalStack; }
    }
}
