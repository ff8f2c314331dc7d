// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * Ignores the player; calls the handler directly, unencoded.
 */
public class PacketDistributor {
    public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> CLIENTBOUND = new HashMap<>();
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { Objects.requireNonNull(CLIENTBOUND.get(payload.type()), "payload not registered").accept(payload); }
}
