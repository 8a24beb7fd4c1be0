/*
 * Adds recipes to the server's recipe map and removes them, keeping the by-type multimap and the
 * by-key map in step. Before the first change to a given map instance, both maps are copied once
 * into mutable ones, and a flag records this. Each change then updates byKey and byType together,
 * so a recipe is in both maps or in neither.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.dorteza.silkard.injected.world.item.crafting.ContextRecipeMap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.item.crafting.RecipeType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * Lets plugins add and remove recipes at runtime. The vanilla maps are immutable, so both are
 * replaced by insertion-ordered copies before the first change; a recipe added later comes last
 * for its type.
 */
@Mixin(RecipeMap.class)
public abstract class MixinRecipeMap implements ContextRecipeMap {

    @Mutable
    @Shadow @Final private Multimap<RecipeType<?>, RecipeHolder<?>> byType;

    /**
     * Made non-final for the same reason, so it can be replaced by its LinkedHashMap copy.
     */
    @Mutable
    @Shadow @Final private Map<ResourceKey<Recipe<?>>, RecipeHolder<?>> byKey;

    /**
     * False until the first add or remove copies the maps. After that, the copies are edited in
     * place and never copied again.
     */
    @Unique private boolean silkard$mutable;

    @Unique
    private void silkard$makeMutable() {
        if (!this.silkard$mutable) {
            this.byType = LinkedHashMultimap.create(this.byType);
            this.byKey = new LinkedHashMap<>(this.byKey);
            this.silkard$mutable = true;
        }
    }

    /**
     * A recipe whose key is already taken is refused.
     */
    @Override
    public void addRecipe(RecipeHolder<?> recipe) {
        // The check comes before any copy, so a refused duplicate leaves the original maps
        // untouched.
        if (this.byKey.containsKey(recipe.id())) {
            throw new IllegalStateException("Duplicate recipe ignored with ID " + recipe.id());
        }
        this.silkard$makeMutable();
        this.byType.put(recipe.value().getType(), recipe);
        this.byKey.put(recipe.id(), recipe);
    }

    @Override
    public boolean removeRecipe(ResourceKey<Recipe<?>> key) {
        // An unknown key returns false at once, without copying the maps.
        if (!this.byKey.containsKey(key)) {
            return false;
        }
        this.silkard$makeMutable();
        RecipeHolder<?> recipe = this.byKey.remove(key);
        // Removing this exact type-to-holder pair leaves the other recipes of the same type in
        // place.
        this.byType.remove(recipe.value().getType(), recipe);
        return true;
    }
}
