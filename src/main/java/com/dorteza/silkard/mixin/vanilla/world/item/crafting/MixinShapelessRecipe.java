/*
 * Turns a vanilla shapeless recipe into a CraftBukkit shapeless recipe under the given key,
 * copying the result, group, category and ingredient list. The vanilla recipe is also passed to
 * the Bukkit recipe's constructor.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextShapelessRecipe;

import java.util.List;

import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapelessRecipe;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftRecipe;
import org.bukkit.craftbukkit.inventory.CraftShapelessRecipe;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ShapelessRecipe.class)
public abstract class MixinShapelessRecipe implements ContextShapelessRecipe {

    /**
     * The vanilla result template, passed through asCraftMirror as the Bukkit recipe's result.
     */
    @Shadow @Final private ItemStackTemplate result;

    /**
     * The vanilla ingredients, carried over one for one. A repeated ingredient is therefore added
     * twice, and a recipe with no ingredients gives a Bukkit recipe with none.
     */
    @Shadow @Final private List<Ingredient> ingredients;

    /**
     * Builds a Bukkit shapeless recipe from this recipe's result, group, category and one Bukkit
     * ingredient per vanilla ingredient, in the same order.
     */
    @Override
    public org.bukkit.inventory.ShapelessRecipe toBukkitRecipe(NamespacedKey id) {
        ShapelessRecipe handle = (ShapelessRecipe) (Object) this;
        CraftShapelessRecipe recipe = new CraftShapelessRecipe(id, CraftItemStack.asCraftMirror(this.result), handle);
        recipe.setGroup(handle.group());
        recipe.setCategory(CraftRecipe.getCategory(handle.category()));
        for (Ingredient ingredient : this.ingredients) {
            recipe.addIngredient(CraftRecipe.toBukkit(ingredient));
        }
        return recipe;
    }
}
