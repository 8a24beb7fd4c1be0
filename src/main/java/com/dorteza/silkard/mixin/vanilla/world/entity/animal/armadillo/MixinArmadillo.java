/*
 * Arms a forced-drops flag on the armadillo for the duration of two vanilla methods, its
 * server-side AI step and scute brushing. A HEAD injection switches the flag on through the
 * ContextLivingEntity interface, and a matching RETURN injection switches it off. Any drops
 * produced inside either method therefore see the flag set, while drops outside them do not.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal.armadillo;

import com.dorteza.silkard.injected.world.entity.ContextLivingEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.armadillo.Armadillo;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Armadillo.class)
public class MixinArmadillo {

    /**
     * Runs before the AI step body, so any item drop made during that tick happens with forced
     * drops on.
     */
    @Inject(method = "customServerAiStep", at = @At("HEAD"))
    private void silkard$forceDropsOn(ServerLevel level, CallbackInfo ci) {
        ((ContextLivingEntity) this).silkard$forceDrops(true);
    }

    /**
     * Fires at each return point of the AI step and clears the flag again, so it does not leak
     * into later, unrelated drops.
     */
    @Inject(method = "customServerAiStep", at = @At("RETURN"))
    private void silkard$forceDropsOff(ServerLevel level, CallbackInfo ci) {
        ((ContextLivingEntity) this).silkard$forceDrops(false);
    }

    /**
     * Sets the flag before brushing removes a scute, so the scute drop is made with forced drops
     * on.
     */
    @Inject(method = "brushOffScute", at = @At("HEAD"))
    private void silkard$brushForceDropsOn(Entity entity, ItemStack tool, CallbackInfoReturnable<Boolean> cir) {
        ((ContextLivingEntity) this).silkard$forceDrops(true);
    }

    @Inject(method = "brushOffScute", at = @At("RETURN"))
    private void silkard$brushForceDropsOff(Entity entity, ItemStack tool, CallbackInfoReturnable<Boolean> cir) {
        ((ContextLivingEntity) this).silkard$forceDrops(false);
    }
}
