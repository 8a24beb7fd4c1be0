// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import java.util.Optional;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import org.bukkit.inventory.RecipeChoice;

public interface CraftRecipe {
    /**
     * All four give null here, where CraftBukkit converts ingredients and book categories.
     */
    static RecipeChoice toBukkit(Ingredient ingredient) { return null; }
    static RecipeChoice toBukkit(Optional<Ingredient> ingredient) { return null; }
    static org.bukkit.inventory.recipe.CookingBookCategory getCategory(CookingBookCategory category) { return null; }
    static org.bukkit.inventory.recipe.CraftingBookCategory getCategory(CraftingBookCategory category) { return null; }
}
