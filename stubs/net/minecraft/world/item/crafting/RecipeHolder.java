// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipeHolder;
import net.minecraft.resources.ResourceKey;

public record RecipeHolder<T extends Recipe<?>>(ResourceKey<Recipe<?>> id, T value) implements ContextRecipeHolder {
}
