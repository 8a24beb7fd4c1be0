/*
 * Keeps the raw bytes of custom payloads in a field added to DiscardedPayload, and replaces its
 * codec so that decoding stores those bytes and encoding writes them back. The encoder and the
 * decoder share this field through the ContextDiscardedPayload accessors.
 */
package com.dorteza.silkard.mixin.vanilla.network.protocol.common.custom;

import com.dorteza.silkard.injected.network.ContextDiscardedPayload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.common.custom.DiscardedPayload;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(DiscardedPayload.class)
public class MixinDiscardedPayload implements ContextDiscardedPayload {

    /**
     * Stays null until the decoder or the setter assigns a buffer.
     */
    @Unique
    private ByteBuf silkard$data;

    @Override
    public ByteBuf silkard$data() {
        return this.silkard$data;
    }

    @Override
    public void silkard$data(ByteBuf data) {
        this.silkard$data = data;
    }

    /**
     * @reason expose custom payload.
     */
    @Overwrite
    public static <T extends FriendlyByteBuf> StreamCodec<T, DiscardedPayload> codec(Identifier id, int maxPayloadSize) {
        // The first lambda encodes a payload into buf, and the second decodes one from buf.
        return CustomPacketPayload.codec(
            (p, buf) -> {
                // Payloads without stored bytes encode as empty. The stored bytes are written by
                // index, so their reader index stays and the payload can be encoded again.
                ByteBuf data = ((ContextDiscardedPayload) p).silkard$data();
                if (data != null) {
                    buf.writeBytes(data, data.readerIndex(), data.readableBytes());
                }
            },
            buf -> {
                // The decoder treats everything still readable in buf as the payload body.
                int size = buf.readableBytes();
                // readableBytes is never negative, so only the upper bound matters: with
                // maxPayloadSize 100, 100 bytes are accepted and 101 bytes throw.
                if (size >= 0 && size <= maxPayloadSize) {
                    DiscardedPayload p = new DiscardedPayload(id);
                    ((ContextDiscardedPayload)p).silkard$data(buf.readBytes(size));
                    return p;
                } else {
                    throw new IllegalArgumentException("Payload may not be larger than " + maxPayloadSize + " bytes");
                }
            }
        );
    }
}
