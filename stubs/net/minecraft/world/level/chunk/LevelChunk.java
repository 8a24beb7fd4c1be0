// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.chunk;

import com.dorteza.silkard.injected.world.level.chunk.ContextLevelChunk;

public class LevelChunk extends ChunkAccess implements ContextLevelChunk {
    /**
     * Null here; Minecraft returns the level that owns the chunk.
     */
    public net.minecraft.world.level.Level getLevel() { return null; }
}
