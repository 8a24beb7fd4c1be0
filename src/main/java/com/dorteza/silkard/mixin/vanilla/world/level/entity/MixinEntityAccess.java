/*
 * Adds the ContextEntityAccess interface to vanilla's EntityAccess, so any EntityAccess can be
 * cast to it.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.entity;

import com.dorteza.silkard.injected.world.level.entity.ContextEntityAccess;

import net.minecraft.world.level.entity.EntityAccess;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(EntityAccess.class)
public interface MixinEntityAccess extends ContextEntityAccess {
}
