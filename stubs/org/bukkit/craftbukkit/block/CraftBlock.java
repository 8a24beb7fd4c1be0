// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlock implements Block {
    /**
     * Every method gives null or 0 here; CraftBukkit reads the block at the given position.
     */
    public static CraftBlock at(LevelAccessor world, BlockPos position) { return null; }
    public BlockPos getPosition() { return null; }
    public net.minecraft.world.level.block.state.BlockState getNMS() { return null; }
    public BlockState getState() { return null; }
    public Material getType() { return null; }
    public int getX() { return 0; }
    public int getY() { return 0; }
    public int getZ() { return 0; }
}
