// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.inventory;

public class ShapedRecipe extends CraftingRecipe {
    /**
     * shape and setIngredient ignore their arguments, while Bukkit stores them and rejects a key
     * absent from the shape.
     */
    public ShapedRecipe shape(String... shape) { return this; }
    public ShapedRecipe setIngredient(char key, RecipeChoice ingredient) { return this; }
}
