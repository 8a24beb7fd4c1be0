/*
 * Adds to ConsumeEffect an apply overload that also takes a Bukkit potion-effect cause.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.consume_effects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(ConsumeEffect.class)
public interface MixinConsumeEffect {
    /**
     * The cause is not passed on; the call goes to the three-argument apply, and that result is
     * returned unchanged.
     */
    default boolean apply(Level level, ItemStack itemStack, LivingEntity livingEntity,
                          EntityPotionEffectEvent.Cause cause) {
        return ((ConsumeEffect) this).apply(level, itemStack, livingEntity);
    }
}
