/*
 * Injects an empty handler at the start of DeathProtection.applyEffects; it runs before the
 * effects are applied and changes nothing about them.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.component;

import net.minecraft.world.item.component.DeathProtection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DeathProtection.class)
public class MixinDeathProtection {

    @Inject(method = "applyEffects", at = @At("HEAD"))
    private void silkard_apply(CallbackInfo ci) {
    }
}
