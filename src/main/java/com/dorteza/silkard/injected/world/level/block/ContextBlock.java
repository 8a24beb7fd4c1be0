/*
 * Lets a block compute its break experience as a number rather than spawning it, with a shared
 * helper that rolls the amount.
 */
package com.dorteza.silkard.injected.world.level.block;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.state.BlockState;

public interface ContextBlock {
    /**
     * Throws ContextStateException unless the implementing block overrides it. The experience
     * that breaking this block drops, so BlockBreakEvent can change it.
     */
    default int getExpDrop(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        // tool is the item used to break the block.
        throw new ContextStateException("Not implemented");
    }

    /**
     * Rolls xpRange and applies the tool's enchantments, like vanilla tryDropExperience, but
     * returns the amount instead of spawning orbs. Never negative.
     */
    default int silkard$tryDropExperience(ServerLevel level, BlockPos pos, ItemStack tool, IntProvider xpRange) {
        // Samples xpRange with the level's random first, then lets the tool's enchantments adjust
        // that raw amount.
        int experience = EnchantmentHelper.processBlockExperience(level, tool, xpRange.sample(level.getRandom()));
        // Clamps at zero: if the result were -2, 0 is returned.
        return Math.max(experience, 0);
    }
}
