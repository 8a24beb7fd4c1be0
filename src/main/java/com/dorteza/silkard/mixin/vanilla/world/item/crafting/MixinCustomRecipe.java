/*
 * Exposes a custom recipe to Bukkit as a CraftComplexRecipe that carries the game recipe itself.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CustomRecipe;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftComplexRecipe;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftRecipe;
import org.bukkit.inventory.Recipe;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(CustomRecipe.class)
public abstract class MixinCustomRecipe implements ContextRecipe {

    @Override
    public Recipe toBukkitRecipe(NamespacedKey id) {
        CustomRecipe _this = (CustomRecipe) (Object) this;
        // The Bukkit result is always built from ItemStack.EMPTY, whatever the recipe would
        // actually produce.
        CraftItemStack result = CraftItemStack.asCraftMirror(ItemStack.EMPTY);

        CraftComplexRecipe recipe = new CraftComplexRecipe(id, result, _this);
        // Group and category are still copied over, with CraftRecipe.getCategory mapping the
        // category.
        recipe.setGroup(_this.group());
        recipe.setCategory(CraftRecipe.getCategory(_this.category()));

        return recipe;
    }
}
