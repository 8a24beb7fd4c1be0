/*
 * Lets the vanilla smoking recipe build its own Bukkit recipe, carrying over input, result,
 * experience, cooking time, group and category.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;
import com.dorteza.silkard.injected.world.item.crafting.ContextSingleItemRecipe;

import net.minecraft.world.item.crafting.SmokingRecipe;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftRecipe;
import org.bukkit.craftbukkit.inventory.CraftSmokingRecipe;
import org.bukkit.inventory.Recipe;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(SmokingRecipe.class)
public abstract class MixinSmokingRecipe implements ContextRecipe, ContextSingleItemRecipe {

    @Override
    public org.bukkit.inventory.Recipe toBukkitRecipe(NamespacedKey id) {
        // The cast through Object is needed because the mixin class is not a subtype of
        // SmokingRecipe to the compiler, and it gives access to the recipe's public accessors.
        SmokingRecipe handle = (SmokingRecipe) (Object) this;
        CraftItemStack result = CraftItemStack.asCraftMirror(this.silkard$result());
        CraftSmokingRecipe recipe = new CraftSmokingRecipe(id, result, CraftRecipe.toBukkit(handle.input()), handle.experience(), handle.cookingTime());
        // Group and category are not constructor arguments, so they are set on the built recipe
        // afterwards.
        recipe.setGroup(handle.group());
        recipe.setCategory(CraftRecipe.getCategory(handle.category()));
        return recipe;
    }
}
