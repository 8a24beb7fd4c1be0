/*
 * Ties a large fireball's explosion to Bukkit. At construction its incendiary flag follows the mob
 * griefing rule, and when save data is read its yield follows the loaded explosion power. On hit,
 * the explosion waits on an ExplosionPrimeEvent whose radius and fire setting replace the values
 * passed in. Its discard on hit is marked with the HIT cause.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.projectile.hurtingprojectile;

import com.llamalad7.mixinextras.sugar.Local;
import com.dorteza.silkard.injected.world.entity.projectile.hurtingprojectile.ContextAbstractHurtingProjectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.hurtingprojectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.entity.Explosive;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LargeFireball.class)
public class MixinLargeFireball {
    @Shadow
    private int explosionPower;

    /**
     * Outside a ServerLevel there are no game rules to read here, so the fireball is not
     * incendiary.
     */
    @Inject(
        method = "<init>",
        at = @At("RETURN")
    )
    private void silkard$incendiary(CallbackInfo ci, @Local(argsOnly = true) Level level) {
        ((ContextAbstractHurtingProjectile) this).silkard$isIncendiary(
            level instanceof ServerLevel serverLevel &&
                serverLevel.getGameRules().get(GameRules.MOB_GRIEFING)
        );
    }

    /**
     * Injected at the return, so explosionPower already holds the loaded value; for example, a
     * stored power of 3 gives a yield of 3.0.
     */
    @Inject(
        method = "readAdditionalSaveData",
        at = @At("RETURN")
    )
    private void silkard$yield(ValueInput input, CallbackInfo ci) {
        ((ContextAbstractHurtingProjectile) this).silkard$bukkitYield((float) this.explosionPower);
    }

    @Redirect(
        method = "onHit",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/level/Level;explode(Lnet/minecraft/world/entity/Entity;DDDFZLnet/minecraft/world/level/Level$ExplosionInteraction;)V"
        )
    )
    private void silkard$explode(
        Level level,
        Entity source,
        double x,
        double y,
        double z,
        float radius,
        boolean fire,
        Level.ExplosionInteraction explosionInteraction
    ) {
        // Fire ExplosionPrimeEvent
        ExplosionPrimeEvent event = CraftEventFactory.callExplosionPrimeEvent((Explosive) source.getBukkitEntity());
        // A cancelled event skips the explosion entirely, and the radius and fire arguments from
        // the original call are never used.
        if (!event.isCancelled()) {
            // The interaction mode is passed through unchanged.
            level.explode(source, x, y, z, event.getRadius(), event.getFire(), explosionInteraction);
        }
    }

    @Redirect(
        method = "onHit",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/projectile/hurtingprojectile/LargeFireball;discard()V")
    )
    private void silkard$discard(LargeFireball instance) {
        // HIT is the removal cause for a fireball discarded in onHit.
        instance.discard(EntityRemoveEvent.Cause.HIT);
    }
}
