// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.codec;

public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}
