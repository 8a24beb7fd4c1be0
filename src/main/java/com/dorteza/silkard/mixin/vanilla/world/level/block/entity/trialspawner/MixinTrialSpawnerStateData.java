/*
 * Attaches an empty, non-cancellable callback at the head of
 * TrialSpawnerStateData.resetAfterBecomingOminous, so the reset itself runs exactly as vanilla
 * defines it.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity.trialspawner;

import net.minecraft.world.level.block.entity.trialspawner.TrialSpawnerStateData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TrialSpawnerStateData.class)
public class MixinTrialSpawnerStateData {

    @Inject(method = "resetAfterBecomingOminous", at = @At("HEAD"))
    private void silkard_resetAfterBecomingOminous(CallbackInfo ci) {
    }

}
