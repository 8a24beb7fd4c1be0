// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;

public interface Recipe<T extends RecipeInput> extends ContextRecipe {
    /**
     * Null here; Minecraft's default is an empty string.
     */
    default String group() { return null; }
    default RecipeType<? extends Recipe<T>> getType() { return null; }
}
