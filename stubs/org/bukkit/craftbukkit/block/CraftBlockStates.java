// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.block;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public final class CraftBlockStates {
    /**
     * Always null here; CraftBukkit builds a state snapshot for the block.
     */
    public static CraftBlockState getBlockState(LevelAccessor level, BlockPos pos, BlockState state, CompoundTag blockEntityTag) { return null; }
}
