// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextSingleItemRecipe;

public abstract class SingleItemRecipe implements Recipe<SingleRecipeInput>, ContextSingleItemRecipe {
    public Ingredient input() { return null; }
}
