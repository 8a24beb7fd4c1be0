// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import net.minecraft.world.item.crafting.BrewingRecipe;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

public class CraftBrewingRecipe implements Recipe, CraftRecipe {
    public CraftBrewingRecipe(NamespacedKey key, ItemStack result, BrewingRecipe recipe) {}
}
