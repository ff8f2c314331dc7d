/*
 * Defines a network payload that carries one integer count under a namespaced "arrow_pickup" id,
 * with a codec that writes and reads that count.
 */
package com.example.arrow_recovery.network;

import com.example.arrow_recovery.ArrowRecovery;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ArrowPickupPayload(int count) implements CustomPacketPayload {
	public static final Type<ArrowPickupPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(ArrowRecovery.MODID, "arrow_pickup"));
	/**
	 * Encodes count as a variable-length int and decodes by passing it to the constructor, so
	 * small counts like 3 take one byte.
	 */
	public static final StreamCodec<ByteBuf, ArrowPickupPayload> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.VAR_INT, ArrowPickupPayload::count, ArrowPickupPayload::new);

	public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
