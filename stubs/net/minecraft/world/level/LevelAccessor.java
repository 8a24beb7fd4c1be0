// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level;

import com.dorteza.silkard.injected.world.level.ContextLevelAccessor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelWriter, ContextLevelAccessor {
    /**
     * Always null in this stub; Minecraft returns the block state at the position and never null,
     * giving air where nothing stands.
     */
    default BlockState getBlockState(BlockPos pos) { return null; }
    default BlockEntity getBlockEntity(BlockPos pos) { return null; }
    default boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return false; }
    default void levelEvent(int type, BlockPos pos, int data) {}
    default void gameEvent(net.minecraft.core.Holder<net.minecraft.world.level.gameevent.GameEvent> event, BlockPos pos, net.minecraft.world.level.gameevent.GameEvent.Context context) {}
    default void scheduleTick(BlockPos pos, net.minecraft.world.level.block.Block block, int delay) {}
    default net.minecraft.world.level.material.FluidState getFluidState(BlockPos pos) { return null; }
    default net.minecraft.core.RegistryAccess registryAccess() { return null; }
}
