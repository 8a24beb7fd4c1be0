// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

import com.dorteza.silkard.injected.server.level.ContextChunkMap;

public class ChunkMap implements ContextChunkMap {
    public boolean hasWork() { return false; }
}
