/*
 * Supplies the experience drop of a block with no override of its own: always zero, whatever the
 * state, level, position or tool. The dropExperience flag is not read here, so passing true still
 * gives 0.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.level.block.ContextBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Gives every block ContextBlock's methods. A block that drops experience overrides getExpDrop in
 * its own mixin.
 */
@Mixin(Block.class)
public class MixinBlock implements ContextBlock {

    // A plain block drops no experience when it is broken.
    @Override
    public int getExpDrop(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        return 0;
    }
}
