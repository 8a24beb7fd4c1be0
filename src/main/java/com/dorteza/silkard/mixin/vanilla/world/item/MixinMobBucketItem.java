/*
 * Hooks an empty callback at the start of MobBucketItem.useOn; require = 0 lets the mixin apply
 * even when no injection point is found, and the handler changes nothing.
 */
package com.dorteza.silkard.mixin.vanilla.world.item;

import net.minecraft.world.item.MobBucketItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MobBucketItem.class)
public class MixinMobBucketItem {

    @Inject(method = "useOn", require = 0, at = @At("HEAD"))
    private void silkard_useOn(CallbackInfo ci) {
    }
}
