// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

import com.dorteza.silkard.injected.server.level.ContextChunkHolder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class ChunkHolder implements ContextChunkHolder {
    public ChunkAccess getChunkIfPresent(ChunkStatus status) { return null; }
    /**
     * Always null here; Minecraft always returns a future.
     */
    public CompletableFuture<ChunkResult<LevelChunk>> getFullChunkFuture() { return null; }
}
