// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.chunk;

import com.dorteza.silkard.injected.world.level.chunk.ContextChunkAccess;

public abstract class ChunkAccess implements ContextChunkAccess {
    public void markUnsaved() {}
    /**
     * Stays false here even after markUnsaved.
     */
    public boolean isUnsaved() { return false; }
}
