/*
 * Injects a static handler at the head of the makeRule lambda in ItemStackTheFlatteningFix; the
 * handler receives only the return callback and leaves it untouched.
 */
package com.dorteza.silkard.mixin.vanilla.util.datafix.fixes;

import com.mojang.datafixers.Typed;

import net.minecraft.util.datafix.fixes.ItemStackTheFlatteningFix;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStackTheFlatteningFix.class)
public class MixinItemStackTheFlatteningFix {

    @Inject(method = "lambda$makeRule$0", at = @At("HEAD"))
    private static void silkard_fixItemStack(CallbackInfoReturnable<Typed<?>> cir) {
    }
}
