// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
    public AABB(BlockPos pos) {}
    /**
     * Returns this; Minecraft returns a new box.
     */
    public AABB deflate(double amount) { return this; }
    public AABB move(BlockPos pos) { return this; }
}
