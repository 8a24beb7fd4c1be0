/*
 * Records the position a multiface spread starts from in ContextMultifaceSpreader.SOURCE. The
 * placeBlock redirect in the SpreadConfig mixin reads that value and clears it.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.world.level.block.ContextMultifaceSpreader;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.MultifaceSpreader;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultifaceSpreader.class)
public class MixinMultifaceSpreader {

    // Remember the spreading block's position so the later placement can report it as the spread source
    @Inject(method = "getSpreadFromFaceTowardDirection", at = @At("HEAD"))
    private void silkard$captureSource(
            BlockState state, BlockGetter level, BlockPos pos, Direction from,
            Direction direction, MultifaceSpreader.SpreadPredicate spreadPredicate,
            CallbackInfoReturnable<MultifaceSpreader.SpreadPos> cir) {
        // Runs at the head of every getSpreadFromFaceTowardDirection call and overwrites any
        // earlier value, so the most recent call's position is the one a placement reads.
        ContextMultifaceSpreader.SOURCE.set(pos);
    }
}
