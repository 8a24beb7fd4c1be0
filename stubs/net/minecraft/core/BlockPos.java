// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core;

import java.util.List;
import net.minecraft.world.phys.Vec3;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public static BlockPos containing(Vec3 pos) { return null; }
    public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) { return List.of(); }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    /**
     * offset, below and relative with a distance give null, relative(direction) gives this, and
     * asLong gives 0, not Minecraft's moved or packed positions.
     */
    public BlockPos offset(int dx, int dy, int dz) { return null; }
    public BlockPos relative(Direction direction, int distance) { return null; }
    public BlockPos below() { return null; }
    public long asLong() { return 0L; }
    public BlockPos relative(Direction direction) { return this; }
    public static BlockPos containing(double x, double y, double z) { return null; }
}
