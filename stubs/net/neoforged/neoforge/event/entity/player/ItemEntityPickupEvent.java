// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class ItemEntityPickupEvent extends Event {
    public static class Pre extends ItemEntityPickupEvent {
        private final Player player;
        private final ItemEntity item;
        public Pre(Player player, ItemEntity item) { this.player = player; this.item = item; }
        public Player getPlayer() { return player; }
        public ItemEntity getItemEntity() { return item; }
    }
}
