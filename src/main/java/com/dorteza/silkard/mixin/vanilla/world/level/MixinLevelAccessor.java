/*
 * Adds ContextLevelAccessor to the vanilla LevelAccessor interface, so any accessor can be cast to
 * it.
 */
package com.dorteza.silkard.mixin.vanilla.world.level;

import com.dorteza.silkard.injected.world.level.ContextLevelAccessor;

import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LevelAccessor.class)
public interface MixinLevelAccessor extends ContextLevelAccessor { }
