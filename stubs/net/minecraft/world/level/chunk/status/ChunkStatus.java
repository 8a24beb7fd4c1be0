// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.chunk.status;

public class ChunkStatus {
    public static final ChunkStatus FULL = new ChunkStatus();
}
