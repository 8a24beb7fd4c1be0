// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

public abstract class AbstractCookingRecipe extends SingleItemRecipe {
    public CookingBookCategory category() { return null; }
    /**
     * Fixed zeros here; Minecraft returns each recipe's values.
     */
    public float experience() { return 0; }
    public int cookingTime() { return 0; }
}
