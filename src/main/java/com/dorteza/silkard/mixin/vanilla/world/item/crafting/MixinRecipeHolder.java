/*
 * Turns a vanilla recipe holder into a Bukkit recipe by handing the work to the held recipe, which
 * gets its conversion through ContextRecipe.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;
import com.dorteza.silkard.injected.world.item.crafting.ContextRecipeHolder;

import net.minecraft.world.item.crafting.RecipeHolder;

import org.bukkit.craftbukkit.util.CraftNamespacedKey;
import org.bukkit.inventory.Recipe;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Gives a recipe holder the Bukkit form of its recipe, keyed by the holder's own id.
 */
@Mixin(RecipeHolder.class)
public class MixinRecipeHolder implements ContextRecipeHolder {

    @Override
    public Recipe toBukkitRecipe() {
        RecipeHolder<?> holder = (RecipeHolder<?>) (Object) this;
        // The holder's resource key becomes the Bukkit NamespacedKey. The cast needs the held
        // recipe to implement ContextRecipe; otherwise it throws ClassCastException.
        return ((ContextRecipe) holder.value()).toBukkitRecipe(CraftNamespacedKey.fromMinecraft(holder.id().identifier()));
    }
}
