// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.common.custom;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.codec.StreamDecoder;
import net.minecraft.network.codec.StreamMemberEncoder;
import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();
    /**
     * Returns null here, unlike Minecraft, which builds a working codec.
     */
    static <B extends ByteBuf, T extends CustomPacketPayload> StreamCodec<B, T> codec(StreamMemberEncoder<B, T> encoder, StreamDecoder<B, T> decoder) { return null; }
    record Type<T extends CustomPacketPayload>(Identifier id) {}
}
