// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

public final class ChunkLevel {
    /**
     * Null here; Minecraft maps every level to a status.
     */
    public static FullChunkStatus fullStatus(int level) { return null; }
}
