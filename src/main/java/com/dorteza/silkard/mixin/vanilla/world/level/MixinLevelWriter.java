/*
 * Adds ContextLevelWriter to the vanilla LevelWriter interface, so any writer can be cast to it.
 */
package com.dorteza.silkard.mixin.vanilla.world.level;

import com.dorteza.silkard.injected.world.level.ContextLevelWriter;

import net.minecraft.world.level.LevelWriter;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LevelWriter.class)
public interface MixinLevelWriter extends ContextLevelWriter { }
