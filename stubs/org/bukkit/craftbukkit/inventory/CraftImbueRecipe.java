// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.RecipeChoice;

public class CraftImbueRecipe implements Recipe, CraftRecipe {
    public CraftImbueRecipe(NamespacedKey key, ItemStack result, RecipeChoice source, RecipeChoice material) {}
}
