/*
 * Adds and removes single recipes in a recipe map, keyed by ResourceKey.
 */
package com.dorteza.silkard.injected.world.item.crafting;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * Both defaults throw ContextStateException until a mixin on RecipeMap overrides them.
 */
public interface ContextRecipeMap {
    /**
     * recipe carries its own key, which removeRecipe later matches against.
     */
    default void addRecipe(RecipeHolder<?> recipe) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Returns false when no recipe has this key.
     */
    default boolean removeRecipe(ResourceKey<Recipe<?>> key) {
        throw new ContextStateException("Not implemented");
    }
}
