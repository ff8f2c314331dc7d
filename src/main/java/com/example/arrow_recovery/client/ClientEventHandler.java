/*
 * Handles the client side: it registers the payload receiver, the HUD layer and a tick hook. Each
 * received payload passes its count to the overlay's notify and plays a UI pickup sound. The GUI
 * layer makes the overlay render every frame, and the nested handler calls clientTick once per
 * client tick so that the hold phase ends.
 */
package com.example.arrow_recovery.client;

import com.example.arrow_recovery.ArrowRecovery;
import com.example.arrow_recovery.network.ArrowPickupPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Payload and GUI-layer registration events are fired on the mod bus, so this class subscribes
 * there. Per-tick events come on the game bus, which is why they use the nested class.
 */
@EventBusSubscriber(modid = ArrowRecovery.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // The registrar's version string "1" is the network version that client and server compare
        // for this payload.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(
                ArrowPickupPayload.TYPE,
                ArrowPickupPayload.STREAM_CODEC,
                (payload, context) -> {
                    ArrowHudOverlay.INSTANCE.notify(payload.count());
                    playPickupSound();
                }
        );
    }

    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // Registering above all other layers keeps the panel drawn on top of the rest of the HUD.
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath(ArrowRecovery.MODID, "arrow_pickup_hud"),
                ArrowHudOverlay.INSTANCE
        );
    }
    private static void playPickupSound() {
        Minecraft mc = Minecraft.getInstance();
        // The check skips the sound when no player exists yet, for example before the world has
        // fully loaded.
        if (mc.player == null) return;

        mc.getSoundManager().play(
                SimpleSoundInstance.forUI(SoundEvents.ITEM_PICKUP, 1.2f, 0.6f)
        );
    }
    /**
     * Subscribes to the game bus for client ticks, which the mod-bus class above cannot receive.
     */
    @EventBusSubscriber(modid = ArrowRecovery.MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
    public static class GameBusHandler {

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            ArrowHudOverlay.INSTANCE.clientTick();
        }
    }
}
