// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

/**
 * Unlike Minecraft's, decode never rejects a VarInt longer than five bytes.
 */
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(ByteBuf buf) {
            int value = 0, shift = 0, b;
            do { b = buf.readByte(); value |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
            return value;
        }

        public void encode(ByteBuf buf, Integer value) {
            int v = value;
            for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte(v & 0x7F | 0x80);
            buf.writeByte(v);
        }
    };
}
