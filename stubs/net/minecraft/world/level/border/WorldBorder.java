// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    public BlockPos clampToBounds(double x, double y, double z) { return null; }
    public void setAbsoluteMaxSize(int size) {}
    /**
     * Always false here, even inside the border.
     */
    public boolean isWithinBounds(BlockPos pos) { return false; }
}
