/*
 * Replaces the enchantment ignite effect's direct ignite call with a Bukkit combust event, so
 * plugins can cancel the burn or change its length.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.enchantment.effects;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.Ignite;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.EntityCombustByEntityEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Ignite.class)
public class MixinIgnite {

    /**
     * Stands in for entity.igniteForSeconds inside apply; the enchanted item is taken from apply's
     * own arguments.
     */
    @Redirect(method = "apply", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;igniteForSeconds(F)V"))
    private void silkard$combust(Entity entity, float duration, @Local(argsOnly = true) EnchantedItemInUse item) {
        EntityCombustEvent event;
        // With an owner the event names that entity as the combuster; without one a plain combust
        // event is fired.
        if (item.owner() != null) {
            event = new EntityCombustByEntityEvent(item.owner().getBukkitEntity(), entity.getBukkitEntity(), duration);
        } else {
            event = new EntityCombustEvent(entity.getBukkitEntity(), duration);
        }

        Bukkit.getPluginManager().callEvent(event);

        // A cancelled event leaves the entity unlit.
        if (event.isCancelled()) {
            return;
        }

        // The event's duration is used, not the original argument, so a listener's change takes
        // effect.
        entity.igniteForSeconds(event.getDuration());
    }

}
