// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipeManager;

public class RecipeManager implements ContextRecipeManager {
    public RecipePropertySet propertySet(net.minecraft.resources.ResourceKey<RecipePropertySet> key) { return null; }
    /**
     * Always empty and null here, unlike Minecraft.
     */
    public java.util.Optional<RecipeHolder<?>> byKey(net.minecraft.resources.ResourceKey<Recipe<?>> key) { return java.util.Optional.empty(); }
    public interface CachedCheck<I extends RecipeInput, T extends Recipe<?>> { java.util.Optional<RecipeHolder<T>> getRecipeFor(I input, net.minecraft.server.level.ServerLevel level); }
}
