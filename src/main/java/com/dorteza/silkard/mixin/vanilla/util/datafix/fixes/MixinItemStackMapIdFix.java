/*
 * Injects a static handler at the head of the makeRule lambda in ItemStackMapIdFix; the handler
 * takes only the callback and does nothing with it.
 */
package com.dorteza.silkard.mixin.vanilla.util.datafix.fixes;

import com.mojang.datafixers.Typed;

import net.minecraft.util.datafix.fixes.ItemStackMapIdFix;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStackMapIdFix.class)
public class MixinItemStackMapIdFix {

    @Inject(method = "lambda$makeRule$0", at = @At("HEAD"))
    private static void silkard_fixItemStack(CallbackInfoReturnable<Typed<?>> cir) {
    }
}
