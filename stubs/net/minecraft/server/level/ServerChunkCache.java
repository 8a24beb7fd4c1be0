// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;

public class ServerChunkCache {
    /**
     * Null here; Minecraft always sets it.
     */
    public final ChunkMap chunkMap = null;
    public void deactivateTicketsOnClosing() {}
    public void tick(BooleanSupplier hasTimeLeft, boolean tickChunks) {}
}
