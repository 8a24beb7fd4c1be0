/*
 * Empties the sculk catalyst's spawnAfterBreak and reports its experience through getExpDrop
 * instead, based on the block's xpRange.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.level.block.ContextBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SculkCatalystBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(SculkCatalystBlock.class)
public class MixinSculkCatalystBlock implements ContextBlock {

    /**
     * Shadows the target's final range, which supplies the experience amount.
     */
    @Final
    @Shadow
    private IntProvider xpRange;

    /**
     * @reason Silkard getExpDrop
     */
    @Overwrite
    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
    }

    /**
     * Returns 0 when dropExperience is false; otherwise returns the ContextBlock helper's result
     * for this position, tool and xpRange.
     */
    @Override
    public int getExpDrop(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        return dropExperience ? silkard$tryDropExperience(level, pos, tool, xpRange) : 0;
    }
}
