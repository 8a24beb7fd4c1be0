/*
 * Marks the dropper's shared dispense behaviour once, when the DropperBlock class is initialised.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import com.dorteza.silkard.injected.core.dispenser.ContextDefaultDispenseItemBehavior;

import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.level.block.DropperBlock;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DropperBlock.class)
public class MixinDropperBlock {

    /**
     * This static behaviour is shared by every dropper, so the mark applies to all of them. The
     * injection point is the end of the static initialiser because the field is assigned by then;
     * any earlier, it could still be null.
     */
    @Shadow @Final private static DispenseItemBehavior DISPENSE_BEHAVIOUR;

    // The dropper's own behaviour is marked, so it drops whatever item its dispense event gives.
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void silkard$markDropper(CallbackInfo ci) {
        ((ContextDefaultDispenseItemBehavior) DISPENSE_BEHAVIOUR).silkard$dropper(true);
    }
}
