/*
 * Exposes the llama's private setStrength through the ContextLlama interface so callers outside
 * the class can set strength.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.animal.equine;

import com.dorteza.silkard.injected.world.entity.animal.equine.ContextLlama;

import net.minecraft.world.entity.animal.equine.Llama;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Llama.class)
public class MixinLlama implements ContextLlama {

    @Shadow
    private void setStrength(int strength) {
    }

    @Override
    public void setStrengthPublic(int strength) {
        setStrength(strength);
    }
}
