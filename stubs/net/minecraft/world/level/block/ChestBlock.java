// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

import com.dorteza.silkard.injected.world.level.block.ContextChestBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ChestBlock extends Block implements ContextChestBlock {
    public static final BooleanProperty WATERLOGGED = null;
    /**
     * Null here; Minecraft returns a result that wraps a single chest, a double chest or none.
     */
    public DoubleBlockCombiner.NeighborCombineResult<? extends ChestBlockEntity> combine(BlockState state, Level level, BlockPos pos, boolean ignoreObstructions) { return null; }
}
