// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.codec;

public interface StreamDecoder<I, T> {
    T decode(I buffer);
}
