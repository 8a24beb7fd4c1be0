// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipeMap;
import java.util.stream.Stream;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.Level;

public class RecipeMap implements ContextRecipeMap {
    public static RecipeMap create(HolderLookup.RegistryLookup<Recipe<?>> recipes) { return null; }
    /**
     * Null in this stub; Minecraft returns a stream, possibly empty.
     */
    public <I extends RecipeInput, T extends Recipe<I>> Stream<RecipeHolder<T>> getRecipesFor(RecipeType<T> type, I input, Level level) { return null; }
}
