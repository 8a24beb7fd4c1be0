/*
 * Converts a campfire cooking recipe into a Bukkit CraftCampfireRecipe. The input, experience,
 * cooking time, group and category are copied over, and the result comes from the shared
 * single-item result accessor.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;
import com.dorteza.silkard.injected.world.item.crafting.ContextSingleItemRecipe;

import net.minecraft.world.item.crafting.CampfireCookingRecipe;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftCampfireRecipe;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftRecipe;
import org.bukkit.inventory.Recipe;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(CampfireCookingRecipe.class)
public abstract class MixinCampfireCookingRecipe implements ContextRecipe, ContextSingleItemRecipe {

    @Override
    public Recipe toBukkitRecipe(NamespacedKey id) {
        CampfireCookingRecipe _this = ((CampfireCookingRecipe) (Object) this);
        // silkard$result is supplied by MixinSingleItemRecipe, which is why this class also
        // implements ContextSingleItemRecipe.
        CraftItemStack result = CraftItemStack.asCraftMirror(silkard$result());

        CraftCampfireRecipe recipe = new CraftCampfireRecipe(id, result, CraftRecipe.toBukkit(_this.input()), _this.experience(), _this.cookingTime());
        recipe.setGroup(_this.group());
        // Group and category are set after construction, with the category mapped to Bukkit's by
        // CraftRecipe.getCategory.
        recipe.setCategory(CraftRecipe.getCategory(_this.category()));

        return recipe;
    }
}
