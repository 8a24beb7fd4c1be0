/*
 * Exposes the minecart a MinecartBehavior belongs to through ContextMinecartBehavior, by returning
 * the shadowed protected field.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.vehicle.minecart;

import com.dorteza.silkard.injected.world.entity.vehicle.minecart.ContextMinecartBehavior;

import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.entity.vehicle.minecart.MinecartBehavior;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MinecartBehavior.class)
public abstract class MixinMinecartBehavior implements ContextMinecartBehavior {

    @Final
    @Shadow protected AbstractMinecart minecart;

    @Override
    public AbstractMinecart silkard$minecart() {
        return this.minecart;
    }
}
