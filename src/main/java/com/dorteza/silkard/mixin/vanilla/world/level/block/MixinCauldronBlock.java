/*
 * Replaces how an empty cauldron reacts to a dripping stalactite. Water and lava fills go through
 * BukkitUtils.changeCauldronLevel with the NATURAL_FILL reason. A level event then plays at the
 * cauldron position.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.bukkit.BukkitUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import org.bukkit.event.block.CauldronLevelChangeEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CauldronBlock.class)
public class MixinCauldronBlock {

    @Inject(method = "receiveStalactiteDrip", at = @At("HEAD"), cancellable = true)
    private void silkard$receiveStalactiteDrip(BlockState state, Level level, BlockPos pos, Fluid fluid, CallbackInfo ci) {
        if (fluid == Fluids.WATER) {
            // No entity causes a drip, so null is passed where an entity would go.
            BukkitUtils.changeCauldronLevel(level, pos, Blocks.WATER_CAULDRON.defaultBlockState(), null, CauldronLevelChangeEvent.ChangeReason.NATURAL_FILL);
            level.levelEvent(1047, pos, 0);
        } else if (fluid == Fluids.LAVA) {
            BukkitUtils.changeCauldronLevel(level, pos, Blocks.LAVA_CAULDRON.defaultBlockState(), null, CauldronLevelChangeEvent.ChangeReason.NATURAL_FILL);
            level.levelEvent(1046, pos, 0);
        }
        // Cancel runs for every fluid. The vanilla body never runs, and a fluid other than water
        // or lava leaves the cauldron unchanged.
        ci.cancel();
    }
}
