// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import org.bukkit.craftbukkit.block.CraftBlockState;

public class BlockStateListPopulator {
    public BlockStateListPopulator(LevelAccessor level) {}
    public BlockState getBlockState(BlockPos pos) { return null; }
    /**
     * Records nothing; CraftBukkit adds the state to the list getList returns.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return false; }
    public List<CraftBlockState> getList() { return List.of(); }
    public void updateList() {}
}
