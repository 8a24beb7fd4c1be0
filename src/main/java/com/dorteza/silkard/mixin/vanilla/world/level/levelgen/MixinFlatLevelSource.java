/*
 * Adds the ContextFlatLevelSource interface to FlatLevelSource, so a flat generator can be cast to
 * it; this class declares no members of its own.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.levelgen;

import com.dorteza.silkard.injected.world.level.levelgen.ContextFlatLevelSource;

import net.minecraft.world.level.levelgen.FlatLevelSource;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(FlatLevelSource.class)
public class MixinFlatLevelSource implements ContextFlatLevelSource {

}
