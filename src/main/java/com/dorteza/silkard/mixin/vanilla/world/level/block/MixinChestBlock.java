/*
 * Implements the ContextChestBlock menu lookup, which takes an ignoreObstructions flag that is
 * passed on to ChestBlock.combine. The combined single or double chest result is turned into a
 * MenuProvider by a shared DoubleChestCombiner.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.bukkit.DoubleChestCombiner;
import com.dorteza.silkard.injected.world.level.block.ContextChestBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ChestBlock.class)
public class MixinChestBlock implements ContextChestBlock {

    /**
     * One static combiner is reused for every chest block and every lookup.
     */
    @Unique
    private static final DoubleChestCombiner SILKARD_COMBINER = new DoubleChestCombiner();

    @Override
    public @Nullable MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos, boolean ignoreObstructions) {
        // combine resolves the chest at pos, together with its partner if it has one, and the
        // combiner maps that to a provider. An empty Optional becomes null.
        return ((ChestBlock)(Object)this).combine(state, level, pos, ignoreObstructions).apply(MixinChestBlock.SILKARD_COMBINER).orElse(null);
    }
}
