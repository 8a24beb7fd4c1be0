/*
 * Lets a player's attack on an Interaction entity go through the Bukkit damage event before
 * vanilla handles it, and makes the advancement trigger use the damage the event settled on. The
 * head injection builds and fires the event and stores it in a field. The wrapped trigger call,
 * later in the same skipAttackInteraction call, reads that stored event, so the head injection has
 * to run first.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.advancements.triggers.PlayerHurtEntityTrigger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Interaction;
import net.minecraft.world.entity.player.Player;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityDamageEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Interaction.class)
public class MixinInteraction {

    /**
     * Holds the event from the latest player attack so the trigger wrapper can read its final
     * damage.
     */
    @Unique
    private EntityDamageEvent silkard$damageEvent;

    @Inject(method = "skipAttackInteraction", at = @At("HEAD"), cancellable = true)
    private void silkard$callDamageEvent(Entity source, CallbackInfoReturnable<Boolean> cir) {
        // Only player attackers fire the event; other sources reach vanilla code unchanged.
        if (source instanceof Player player) {
            final DamageSource damageSource = player.damageSources().playerAttack(player);
            silkard$damageEvent = CraftEventFactory.callNonLivingEntityDamageEvent(((Interaction) (Object) this), damageSource, 1.0, false);
            if (silkard$damageEvent.isCancelled()) {
                // Setting a return value on a cancellable callback ends skipAttackInteraction with
                // true, so the rest of the vanilla body, the trigger included, does not run.
                cir.setReturnValue(true);
            }
        }
    }

    @WrapOperation(method = "skipAttackInteraction", at = @At(value = "INVOKE", target = "Lnet/minecraft/advancements/triggers/PlayerHurtEntityTrigger;trigger(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/damagesource/DamageSource;FFZ)V"))
    private void silkard$triggerCriteria(PlayerHurtEntityTrigger instance, ServerPlayer serverPlayer, Entity entity, DamageSource damageSource, float damage, float takenDamage, boolean blocked, Operation<Void> original) {
        // The damage argument becomes the event's final damage, narrowed from double to float; the
        // other arguments pass through unchanged.
        original.call(instance, serverPlayer, entity, damageSource, (float) silkard$damageEvent.getFinalDamage(), takenDamage, blocked);
    }
}
