/*
 * Runs on the server and tracks arrows that stick in living entities, so that some of them can
 * drop again when the entity dies. Each impact adds a one-count copy of the arrow's stack to a
 * list attached to the target. Each death rolls that list against the configured chance, spawns
 * the winning arrows as tagged item entities and then empties the list. When a player picks up a
 * tagged item, a payload with the picked-up count goes to that player's client for the HUD notice.
 */
package com.example.arrow_recovery;

import com.example.arrow_recovery.network.ArrowPickupPayload;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public class ArrowRecoveryEventHandler {

    // -------------------------------------------------------------------------
    // Arrow impact: record stuck arrow on the entity
    // -------------------------------------------------------------------------
    @SubscribeEvent
    public void onProjectileImpact(ProjectileImpactEvent event) {
        if (event.getEntity().level().isClientSide) return;

        if (!(event.getEntity() instanceof AbstractArrow arrow)) return;
        // Arrows that could not be picked up off the ground, such as creative or extra multishot
        // arrows, are skipped so that killing with them cannot create items.
        if (arrow.pickup != AbstractArrow.Pickup.ALLOWED) return;
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) {
            return;
        }
        if (!(hit.getEntity() instanceof LivingEntity target)) return;

        ItemStack arrowStack = resolveArrowStack(arrow);
        if (arrowStack.isEmpty()) return;

        // getData creates an empty list on the first hit, so every entity that is hit carries the
        // attachment from then on.
        var stuckList = target.getData(ModAttachments.STUCK_ARROWS);
        // One copy per impact: three hits with the same arrow type add three separate entries, and
        // each later gets its own roll.
        stuckList.add(arrowStack.copyWithCount(1));

        ArrowRecovery.LOGGER.debug("[ArrowRecovery] {} stuck in {} (total: {})",
                arrowStack.getItem().getDescriptionId(),
                target.getType().toShortString(),
                stuckList.size());
    }

    /**
     * Returns the arrow's pickup stack when it has one, such as a tipped or spectral arrow, and a
     * plain arrow otherwise. The caller copies the result, so the stack that is stored is never
     * the arrow's own.
     */
    private ItemStack resolveArrowStack(AbstractArrow arrow) {
        // Prefer the arrow's own pickup stack; fall back to a plain arrow.
        ItemStack origin = arrow.getPickupItemStackOrigin();
        if (origin != null && !origin.isEmpty()) {
            return origin;
        }

        return new ItemStack(Items.ARROW);
    }

    // -------------------------------------------------------------------------
    // Entity death: drop stuck arrows with a chance
    // -------------------------------------------------------------------------
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.level();

        if (level.isClientSide) return;
        // The check comes before getData so that entities never hit by an arrow are not given an
        // empty list just by dying.
        if (!entity.hasData(ModAttachments.STUCK_ARROWS)) return;

        List<ItemStack> stuckArrows = entity.getData(ModAttachments.STUCK_ARROWS);
        if (stuckArrows.isEmpty()) return;

        double chance = Config.returnChance.get();
        int droppedCount = 0;

        for (ItemStack arrowStack : stuckArrows) {
            // nextDouble is in [0, 1), so a chance of 0.0 never drops anything and 1.0 always
            // drops. At 0.5 with four stuck arrows, about two drop on average.
            if (level.random.nextDouble() < chance) {
                spawnArrowItem(entity, level, arrowStack.copyWithCount(1));
                droppedCount++;
            }
        }

        if (droppedCount > 0) {
            playRecoverySound(entity, level);
        }

        ArrowRecovery.LOGGER.debug("[ArrowRecovery] {}: dropped {}/{} arrows",
                entity.getType().toShortString(), droppedCount, stuckArrows.size());

        // The list is emptied after the rolls so that a second death event on the same entity
        // finds nothing to drop.
        stuckArrows.clear();
    }

    private void spawnArrowItem(LivingEntity entity, Level level, ItemStack stack) {
        double x = entity.getX();
        // The item spawns at mid-height of the bounding box, not at the feet.
        double y = entity.getY() + entity.getBbHeight() * 0.5;
        double z = entity.getZ();

        ItemEntity itemEntity = new ItemEntity(level, x, y, z, stack);
        itemEntity.setDefaultPickUpDelay();

        // This gives a small random pop: horizontal speed in [-0.075, 0.075) on each axis and an
        // upward speed in [0.08, 0.2).
        itemEntity.setDeltaMovement(
                (level.random.nextDouble() - 0.5) * 0.15,
                level.random.nextDouble() * 0.12 + 0.08,
                (level.random.nextDouble() - 0.5) * 0.15
        );

        // The tag is the only thing that onItemPickup uses to tell these items apart from ordinary
        // arrows.
        itemEntity.setData(ModAttachments.RECOVERED_ARROW, true);
        level.addFreshEntity(itemEntity);
    }

    private void playRecoverySound(LivingEntity entity, Level level) {
        // A null player means every nearby player hears it. The pitch varies in [1.1, 1.3) so that
        // repeated drops do not sound the same.
        level.playSound(
                null,
                entity.getX(), entity.getY(), entity.getZ(),
                SoundEvents.ARROW_HIT,
                SoundSource.NEUTRAL,
                0.5f,
                1.1f + level.random.nextFloat() * 0.2f
        );
    }

    // -------------------------------------------------------------------------
    // Item pickup: notify client when player picks up a recovered arrow
    // -------------------------------------------------------------------------
    @SubscribeEvent
    public void onItemPickup(ItemEntityPickupEvent.Post event) {
        ItemEntity itemEntity = event.getItemEntity();

        if (!itemEntity.hasData(ModAttachments.RECOVERED_ARROW)) return;
        if (!itemEntity.getData(ModAttachments.RECOVERED_ARROW)) return;

        if (!(event.getPlayer() instanceof ServerPlayer serverPlayer)) return;

        // The Post event fires once the pickup is done, so this is what left the item's stack.
        int count = event.getOriginalStack().getCount() - itemEntity.getItem().getCount();
        PacketDistributor.sendToPlayer(serverPlayer, new ArrowPickupPayload(count));

        ArrowRecovery.LOGGER.debug("[ArrowRecovery] Player {} picked up {} recovered arrow(s), notifying client",
                serverPlayer.getName().getString(), count);
    }
}
