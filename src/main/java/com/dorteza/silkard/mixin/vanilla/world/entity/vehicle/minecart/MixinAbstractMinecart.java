/*
 * Puts a Bukkit vehicle collision check in front of every push between a minecart and another
 * entity.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.vehicle.minecart;

import com.dorteza.silkard.util.BukkitUtils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractMinecart.class)
public abstract class MixinAbstractMinecart {

    /**
     * VehicleEntityCollisionEvent before the entity is pushed; a cancelled collision pushes nothing.
     */
    @Inject(method = "push(Lnet/minecraft/world/entity/Entity;)V", at = @At("HEAD"), cancellable = true)
    private void silkard$collision(Entity entity, CallbackInfo ci) {
        // The helper gets the minecart and the entity being pushed; true makes ci.cancel return
        // from push before any of its vanilla code runs.
        if (BukkitUtils.callVehicleEntityCollisionEvent((AbstractMinecart) (Object) this, entity)) {
            ci.cancel();
        }
    }
}
