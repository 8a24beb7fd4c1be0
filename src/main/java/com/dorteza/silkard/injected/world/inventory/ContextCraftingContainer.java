/*
 * Declares a get and set pair for the current RecipeHolder whose defaults do not throw.
 */
package com.dorteza.silkard.injected.world.inventory;

import net.minecraft.world.item.crafting.RecipeHolder;

public interface ContextCraftingContainer {

    /* Silkard start - add getCurrentRecipe */
    default RecipeHolder<?> getCurrentRecipe() {
        // Without an override nothing is stored, so this stays null even after setCurrentRecipe;
        // callers must handle null.
        return null;
    }

    default void setCurrentRecipe(RecipeHolder<?> currentRecipe) {}
    /* Silkard end */
}
