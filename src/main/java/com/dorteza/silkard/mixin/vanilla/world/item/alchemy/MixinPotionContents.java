/*
 * Attaches an empty handler to the return of both listed PotionContents constructors, the
 * single-holder one and the four-argument one. The handler runs once construction has finished,
 * and it leaves the object unchanged.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.alchemy;

import net.minecraft.world.item.alchemy.PotionContents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PotionContents.class)
public class MixinPotionContents {

    @Inject(method = {
                "<init>(Lnet/minecraft/core/Holder;)V",
                "<init>(Ljava/util/Optional;Ljava/util/Optional;Ljava/util/List;Ljava/util/Optional;)V"},
            at = @At("RETURN"))
    private void silkard_init(CallbackInfo ci) {
    }
}
