/*
 * Adds ContextExplosion to the vanilla Explosion interface, so any explosion can be cast to it.
 */
package com.dorteza.silkard.mixin.vanilla.world.level;

import com.dorteza.silkard.injected.world.level.ContextExplosion;

import net.minecraft.world.level.Explosion;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Explosion.class)
public interface MixinExplosion extends ContextExplosion { }
