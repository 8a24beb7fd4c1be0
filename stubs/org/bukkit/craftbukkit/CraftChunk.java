// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit;

import net.minecraft.world.level.chunk.LevelChunk;
import org.bukkit.Chunk;

public class CraftChunk implements Chunk {
    public CraftChunk(LevelChunk chunk) {}
    /**
     * Coordinates are always 0 here; CraftBukkit gives the wrapped chunk's.
     */
    @Override public int getX() { return 0; }
    @Override public int getZ() { return 0; }
}
