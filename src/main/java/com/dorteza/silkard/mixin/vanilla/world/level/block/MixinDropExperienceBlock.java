/*
 * Moves the experience drop of these blocks out of spawnAfterBreak and into
 * ContextBlock.getExpDrop. getExpDrop delegates to the injected helper with the block's xpRange.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.level.block.ContextBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(DropExperienceBlock.class)
public class MixinDropExperienceBlock implements ContextBlock {

    @Shadow
    @Final
    private IntProvider xpRange;

    /**
     * Empty, so breaking the block no longer spawns experience through this method.
     */
    @Overwrite
    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {}

    @Override
    public int getExpDrop(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        // When dropExperience is false the result is 0 and the helper is not called.
        return dropExperience ? this.silkard$tryDropExperience(level, pos, tool, this.xpRange) : 0;
    }
}
