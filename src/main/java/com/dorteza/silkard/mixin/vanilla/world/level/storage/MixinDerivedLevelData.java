/*
 * Makes the game's derived level data implement ContextDerivedLevelData, adding no fields or
 * methods of its own.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.storage;

import com.dorteza.silkard.injected.world.level.storage.ContextDerivedLevelData;

import net.minecraft.world.level.storage.DerivedLevelData;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(DerivedLevelData.class)
public class MixinDerivedLevelData implements ContextDerivedLevelData {

}
