/*
 * Adds to block behaviour an onPlace variant that also takes the UseOnContext of the item use
 * behind the placement, so placement code can see which item use put the block there.
 */
package com.dorteza.silkard.injected.world.level.block.state;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface ContextBlockBehaviour {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * Like onPlace, with the item use that placed the block.
     */
    default void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston, UseOnContext context) {
        throw new ContextStateException("Not implemented");
    }
}
