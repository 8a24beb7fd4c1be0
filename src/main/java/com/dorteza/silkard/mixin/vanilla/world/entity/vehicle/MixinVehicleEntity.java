/*
 * Hooks the server-side damage path of vehicle entities into Bukkit events. At the head of
 * hurtServer a VehicleDamageEvent is fired: cancelling it makes hurtServer return false, and
 * otherwise the event's damage is kept in silkard$damage. The setDamage redirect later in the same
 * hurtServer call reads that value, so it depends on the head injection having run first in that
 * call. The discard and destroy calls inside hurtServer each go through a VehicleDestroyEvent, and
 * cancelling it sets the damage to 40 and leaves the vehicle in place.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.vehicle;

import com.dorteza.silkard.injected.world.entity.ContextEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.vehicle.VehicleEntity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.vehicle.VehicleDamageEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VehicleEntity.class)
public abstract class MixinVehicleEntity {

    /**
     * Carries the event damage from the head injection to the setDamage redirect within one
     * hurtServer call, and is written only when the damage event was not cancelled.
     */
    @Unique
    private float silkard$damage;

    @Shadow
    protected abstract void destroy(ServerLevel level, DamageSource source);

    @Inject(method = "hurtServer", at = @At("HEAD"), cancellable = true)
    private void silkard$vehicleDamage(ServerLevel level, DamageSource damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The attacker passed to the event is null when the damage source has no causing entity.
        VehicleDamageEvent vehicleDamageEvent = new VehicleDamageEvent(silkard$vehicle(), silkard$attacker(damageSource), amount);
        level.getCraftServer().getPluginManager().callEvent(vehicleDamageEvent);
        if (vehicleDamageEvent.isCancelled()) {
            cir.setReturnValue(false);
            return;
        }
        // The event reports damage as a double, so it is narrowed back to float here.
        silkard$damage = (float) vehicleDamageEvent.getDamage();
    }

    // Replaces the vanilla damage contribution with the damage from the event
    @Redirect(
            method = "hurtServer",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/vehicle/VehicleEntity;setDamage(F)V")
    )
    private void silkard$applyDamage(VehicleEntity instance, float damage, ServerLevel serverLevel, DamageSource damageSource, float amount) {
        // Removes amount × 10 from the argument and adds the event damage × 10 in its place; for
        // example, an argument of 15 with amount 1 and event damage 2.5 gives 15 − 10 + 25 = 30,
        // and an unchanged event damage leaves the argument as it was.
        instance.setDamage(damage - amount * 10.0F + silkard$damage * 10.0F);
    }

    @Redirect(
            method = "hurtServer",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/vehicle/VehicleEntity;discard()V")
    )
    private void silkard$destroyDiscard(VehicleEntity instance, ServerLevel serverLevel, DamageSource damageSource, float amount) {
        // A cancelled destroy event skips removal entirely, so the vehicle stays in the world.
        VehicleDestroyEvent vehicleDestroyEvent = new VehicleDestroyEvent(silkard$vehicle(instance), silkard$attacker(damageSource));
        instance.level().getCraftServer().getPluginManager().callEvent(vehicleDestroyEvent);
        if (vehicleDestroyEvent.isCancelled()) {
            instance.setDamage(40.0F);
            return;
        }
        // Removal is tagged with the DEATH cause so that listeners of entity removal can tell why
        // the vehicle went away.
        instance.discard(EntityRemoveEvent.Cause.DEATH);
    }

    @Redirect(
            method = "hurtServer",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/vehicle/VehicleEntity;destroy(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/damagesource/DamageSource;)V")
    )
    private void silkard$destroyBySource(VehicleEntity instance, ServerLevel serverLevel, DamageSource damageSource) {
        // Same gate as the discard redirect, but on success it calls the shadowed destroy, which
        // is given the original level and source.
        VehicleDestroyEvent vehicleDestroyEvent = new VehicleDestroyEvent(silkard$vehicle(instance), silkard$attacker(damageSource));
        instance.level().getCraftServer().getPluginManager().callEvent(vehicleDestroyEvent);
        if (vehicleDestroyEvent.isCancelled()) {
            instance.setDamage(40.0F);
            return;
        }
        destroy(serverLevel, damageSource);
    }

    @Unique
    private Vehicle silkard$vehicle() {
        // Casting the Bukkit view to Vehicle fails with ClassCastException if that view is not a
        // Vehicle.
        return (Vehicle) ((ContextEntity) this).getBukkitEntity();
    }

    @Unique
    private static Vehicle silkard$vehicle(VehicleEntity instance) {
        return (Vehicle) ((ContextEntity) instance).getBukkitEntity();
    }

    @Unique
    private static Entity silkard$attacker(DamageSource damageSource) {
        // Yields null when the damage source has no entity, so that events can carry no attacker.
        return damageSource.getEntity() == null ? null : ((ContextEntity)damageSource.getEntity()).getBukkitEntity();
    }
}
