/*
 * Fires a tempt target event whenever the tempt goal would start, so listeners can cancel it or
 * swap the tempting player. A cancelled event, a cleared target or a non-player target each clear
 * the stored player and make the goal refuse to start.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.player.Player;

import org.bukkit.craftbukkit.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TemptGoal.class)
public class MixinTemptGoal {

    @Shadow @Final protected Mob mob;
    @Shadow protected Player player;


    @Inject(method = "canUse", at = @At("RETURN"), cancellable = true)
    private void silkard$temptTarget(CallbackInfoReturnable<Boolean> cir) {

        // A goal that already declined needs no event, so listeners only see tempts that would
        // really begin.
        if (!cir.getReturnValueZ()) {
            return;
        }

        EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(this.mob, this.player, EntityTargetEvent.TargetReason.TEMPT);
        if (!event.isCancelled()) {
            if (event.getTarget() != null) {
                LivingEntity target = ((CraftLivingEntity) event.getTarget()).getHandle();
                if (target instanceof Player) {
                    // A player returned by the event replaces the one the goal found, so the mob
                    // follows the listener's choice.
                    this.player = ((Player) target);
                } else {
                    this.player = null;
                    cir.setReturnValue(false);
                }
            } else {
                this.player = null;
                cir.setReturnValue(false);
            }
        } else {
            this.player = null;
            cir.setReturnValue(false);
        }

    }

}
