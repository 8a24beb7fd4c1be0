// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextShapedRecipe;
import java.util.List;
import java.util.Optional;

public class ShapedRecipe implements CraftingRecipe, ContextShapedRecipe {
    /**
     * Fixed zeros here; Minecraft returns the pattern size.
     */
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public List<Optional<Ingredient>> getIngredients() { return null; }
}
