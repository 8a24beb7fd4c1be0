/*
 * Injects at the head of the noise-based generator's debugPreliminarySurfaceLevel, with a callback
 * typed to its BlockState result.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NoiseBasedChunkGenerator.class)
public class MixinNoiseBasedChunkGenerator {
    /**
     * The injection is not cancellable, so it runs before the vanilla body and cannot change the
     * returned block state.
     */
    @Inject(method = "debugPreliminarySurfaceLevel", at = @At("HEAD"))
    private void silkard_debugPreliminarySurfaceLevel(
            CallbackInfoReturnable<BlockState> cir
    ) {
    }

}
