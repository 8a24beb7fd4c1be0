// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

public interface ChunkResult<T> {
    T orElse(T other);
}
