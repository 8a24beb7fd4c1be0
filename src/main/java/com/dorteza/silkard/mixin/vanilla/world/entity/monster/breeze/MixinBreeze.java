/*
 * Limits a Breeze to attacking only the entity its brain holds as attack target, when that memory
 * is set; otherwise the original canAttack runs.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.monster.breeze;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.breeze.Breeze;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Breeze.class)
public class MixinBreeze {

    @Inject(method = "canAttack", cancellable = true, at = @At("HEAD"))
    private void silkard$brainTarget(LivingEntity target, CallbackInfoReturnable<Boolean> cir) {
        // orElse(null) turns an absent memory into null, so the check below falls through to the
        // original method.
        var brainTarget = ((Breeze)(Object)this).getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).orElse(null);
        if (brainTarget != null) {
            // Setting the return value cancels the original method; the answer is whether the
            // given target is the remembered entity.
            cir.setReturnValue(target.is(brainTarget));
        }
    }
}
