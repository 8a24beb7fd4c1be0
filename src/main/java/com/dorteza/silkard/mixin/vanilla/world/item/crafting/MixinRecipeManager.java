/*
 * Lets recipes be added, removed and cleared on the live RecipeManager after loading. The manager
 * captures the recipe registry lookup when it is constructed. It also records the feature flags
 * each time the game's own finalizeRecipeLoading runs. Every change to the recipe map then reruns
 * that finalization with the saved flags and asks the player list to reload recipes. Until the
 * game has finalized once, the flags are null, and changes update the map without finalizing.
 * getRecipeFor is replaced so that matching chooses from the full list of candidates.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.bukkit.BukkitUtils;
import com.dorteza.silkard.injected.server.players.ContextPlayerList;
import com.dorteza.silkard.injected.world.item.crafting.ContextRecipeManager;
import com.dorteza.silkard.injected.world.item.crafting.ContextRecipeMap;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RecipeManager.class)
public abstract class MixinRecipeManager implements ContextRecipeManager {

    /**
     * Mutable removes the final modifier so clearRecipes can replace the whole map.
     */
    @Mutable
    @Shadow @Final private RecipeMap recipes;

    /**
     * Set by silkard$captureFlags and null until the game first calls the one-argument
     * finalizeRecipeLoading.
     */
    @Unique private FeatureFlagSet silkard$featureflagset;
    @Unique private HolderLookup.RegistryLookup<Recipe<?>> silkard$lookup;

    /**
     * Runs at the end of the constructor so the lookup is ready before clearRecipes needs it to
     * build a fresh map.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void silkard$captureLookup(HolderLookup.Provider registries, CallbackInfo ci) {
        silkard$lookup = registries.lookupOrThrow(Registries.RECIPE);
    }

    @Shadow public abstract void finalizeRecipeLoading(FeatureFlagSet enabledFeatures);

    @Override
    public void addRecipe(RecipeHolder<?> irecipe) {
        ((ContextRecipeMap) this.recipes).addRecipe(irecipe);
        // Each single addition refinalizes and reloads recipes for players, so adding many recipes
        // one at a time repeats that work for every one.
        this.finalizeRecipeLoading();
    }

    @Override
    public void finalizeRecipeLoading() {
        // Calling the one-argument overload triggers silkard$captureFlags again, which stores the
        // same flags back; the player-list reload happens only on this branch.
        if (this.silkard$featureflagset != null) {
            this.finalizeRecipeLoading(this.silkard$featureflagset);
            ((ContextPlayerList) BukkitUtils.getServer().getPlayerList()).reloadRecipes();
        }
    }

    @Inject(method = "finalizeRecipeLoading(Lnet/minecraft/world/flag/FeatureFlagSet;)V", at = @At("HEAD"))
    private void silkard$captureFlags(FeatureFlagSet enabledFeatures, CallbackInfo ci) {
        this.silkard$featureflagset = enabledFeatures;
    }

    @Override
    public boolean removeRecipe(ResourceKey<Recipe<?>> mcKey) {
        boolean removed = ((ContextRecipeMap) this.recipes).removeRecipe(mcKey);
        // Refinalizes only when the map reports a removal, so an unknown key returns false with no
        // reload.
        if (removed) {
            this.finalizeRecipeLoading();
        }

        return removed;
    }

    @Override
    public void clearRecipes() {
        // Builds a new empty map from the captured lookup instead of emptying the old one, so
        // anything still holding the old map keeps its contents.
        this.recipes = RecipeMap.create(this.silkard$lookup);
        this.finalizeRecipeLoading();
    }

    // The last matching recipe wins, so recipes added later take precedence
    @Overwrite
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        // Every candidate is collected before choosing. For example, with three matches the third
        // holder is returned, and with none the Optional is empty.
        List<RecipeHolder<T>> list = this.recipes.getRecipesFor(type, input, level).toList();
        return list.isEmpty() ? Optional.empty() : Optional.of(list.getLast());
    }
}
