/*
 * Adds a chest menu lookup that can skip the check for a blocked chest.
 */
package com.dorteza.silkard.injected.world.level.block;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public interface ContextChestBlock {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * With ignoreObstructions, a blocked chest still opens.
     */
    default @Nullable MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos, boolean ignoreObstructions) {
        // May return null, so callers must check before opening a menu.
        throw new ContextStateException("Not implemented");
    }
}
