/*
 * Adds ContextRecipe as a super-interface of the game's Recipe, so any recipe can be cast to it.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;

import net.minecraft.world.item.crafting.Recipe;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Recipe.class)
public interface MixinRecipe extends ContextRecipe {}
