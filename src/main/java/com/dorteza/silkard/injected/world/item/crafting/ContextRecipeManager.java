/*
 * Lets Bukkit code change the loaded recipes: add a holder, remove one by key, clear all, and
 * finalize loading.
 */
package com.dorteza.silkard.injected.world.item.crafting;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * Every default throws ContextStateException until a mixin on RecipeManager overrides it.
 */
public interface ContextRecipeManager {
    /**
     * irecipe is a full RecipeHolder, with key and recipe together.
     */
    default void addRecipe(RecipeHolder<?> irecipe) {
        throw new ContextStateException("Not implemented");
    }

    default void finalizeRecipeLoading() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * true means that a recipe with mcKey was removed.
     */
    default boolean removeRecipe(ResourceKey<Recipe<?>> mcKey) {
        throw new ContextStateException("Not implemented");
    }

    default void clearRecipes() {
        throw new ContextStateException("Not implemented");
    }
}
