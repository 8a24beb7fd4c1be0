/*
 * Declares chunk-holder hooks: two ways to get the holder's full chunk now, and a step that fires
 * the unload event.
 */
package com.dorteza.silkard.injected.server.level;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.server.level.ChunkMap;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Every default throws ContextStateException until a mixin on ChunkHolder overrides it.
 */
public interface ContextChunkHolder {
    default LevelChunk getFullChunkNow() {
        throw new ContextStateException("Not implemented");
    }

    default LevelChunk getFullChunkNowUnchecked() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Fires the chunk unload event when the holder is about to unload.
     */
    default void callEventIfUnloading(ChunkMap chunkmap) {
        // The chunk map is passed in on each call rather than read from the holder.
        throw new ContextStateException("Not implemented");
    }
}
