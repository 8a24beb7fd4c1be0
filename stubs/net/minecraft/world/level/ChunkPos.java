// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level;

public class ChunkPos {
    /**
     * Null here, unlike Minecraft.
     */
    public static ChunkPos containing(net.minecraft.core.BlockPos pos) { return null; }
}
