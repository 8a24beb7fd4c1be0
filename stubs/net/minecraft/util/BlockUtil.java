// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockUtil {
    /**
     * Null here; Minecraft returns the rectangle it found.
     */
    public static FoundRectangle getLargestRectangleAround(BlockPos center, Direction.Axis axis1, int limit1, Direction.Axis axis2, int limit2, Predicate<BlockPos> predicate) { return null; }
    public static int packDifferenceInPosition(BlockPos origin, BlockPos pos, int dx, int dy, int dz) { return 0; }
    public static class FoundRectangle {}
}
