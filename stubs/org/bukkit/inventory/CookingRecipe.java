// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.inventory;

import org.bukkit.inventory.recipe.CookingBookCategory;

/**
 * setGroup and setCategory store nothing, unlike Bukkit.
 */
public abstract class CookingRecipe<T extends CookingRecipe> implements Recipe {
    public void setGroup(String group) {}
    public void setCategory(CookingBookCategory category) {}
}
