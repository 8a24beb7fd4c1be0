/*
 * Routes the mace's area knockback through a Bukkit EntityKnockbackEvent. The redirect replaces
 * the push call inside the knockback lambda. It builds the event from the nearby entity, the
 * attacking entity and the lambda's knockback power. It pushes only when no listener cancels, and
 * it uses the event's final knockback instead of the raw values.
 */
package com.dorteza.silkard.mixin.vanilla.world.item;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.phys.Vec3;

import org.bukkit.craftbukkit.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.craftbukkit.util.CraftVector;
import org.bukkit.event.entity.EntityKnockbackEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(MaceItem.class)
public class MixinMaceItem {

    /**
     * Local takes the lambda's first Entity argument as the attacker and its first local double as
     * the knockback power; if the lambda's parameters or locals change order, these ordinals pick
     * different values.
     */
    @Redirect(method = "lambda$knockback$0", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;push(DDD)V"))
    private static void silkard$push(LivingEntity nearby, double x, double y, double z, @Local(argsOnly = true, ordinal = 0) Entity playerEntity, @Local(ordinal = 0) double knockbackPower) {
        Vec3 fakePush = new Vec3(x, y,z);
        // The intended vector is the pushed entity's current motion plus the raw push. The raw x,
        // y, z are also passed.
        Vec3 intendedDeltaVec = nearby.getDeltaMovement().add(fakePush);
        // The cast assumes the nearby entity's Bukkit wrapper is a CraftLivingEntity.
        EntityKnockbackEvent event = CraftEventFactory.callEntityKnockbackEvent((CraftLivingEntity) nearby.getBukkitEntity(),
                playerEntity, EntityKnockbackEvent.KnockbackCause.ENTITY_ATTACK, knockbackPower, intendedDeltaVec, x ,y, z);
        // A cancelled event skips the push, so the nearby entity gets no knockback at all from
        // this hit; otherwise listeners may have changed the vector that is applied.
        if (!event.isCancelled()) {
            nearby.push(CraftVector.toNMS(event.getFinalKnockback()));
        }
    }
}
