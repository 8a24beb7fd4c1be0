/*
 * Gives each newly built wandering trader a despawn delay of 48000 and marks its removal in
 * maybeDespawn with the DESPAWN cause.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.npc.wanderingtrader;

import com.dorteza.silkard.injected.world.entity.ContextEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.level.Level;

import org.bukkit.event.entity.EntityRemoveEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WanderingTrader.class)
public class MixinWanderingTrader {
    /**
     * Injected at the constructor's return, so this delay is the value the trader holds once
     * construction ends.
     */
    @Inject(
        method = "<init>",
        at = @At(value = "RETURN")
    )
    private void silkard$despawnDelay(EntityType<? extends WanderingTrader> entityType, Level level, CallbackInfo ci) {
        ((WanderingTrader) (Object) this).setDespawnDelay(48000);
    }

    /**
     * The discard goes through this trader's own context, so a Bukkit removal cause is recorded
     * instead of a plain discard.
     */
    @Redirect(
        method = "maybeDespawn",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/npc/wanderingtrader/WanderingTrader;discard()V")
    )
    private void silkard$discard(WanderingTrader instance) {
        ((ContextEntity) this).discard(EntityRemoveEvent.Cause.DESPAWN);
    }
}
