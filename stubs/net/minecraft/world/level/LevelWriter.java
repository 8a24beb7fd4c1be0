// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level;

import com.dorteza.silkard.injected.world.level.ContextLevelWriter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter extends ContextLevelWriter {
    /**
     * Always false and places nothing here; Minecraft sets the block and reports whether it
     * succeeded.
     */
    default boolean setBlock(BlockPos pos, BlockState state, int flags) { return false; }
    default boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) { return false; }
    default boolean addFreshEntity(Entity entity) { return false; }
    default boolean destroyBlock(BlockPos pos, boolean dropBlock) { return false; }
    default boolean removeBlock(BlockPos pos, boolean movedByPiston) { return false; }
}
