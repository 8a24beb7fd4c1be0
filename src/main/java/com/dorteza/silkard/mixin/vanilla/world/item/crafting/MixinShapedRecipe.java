/*
 * Turns a vanilla shaped recipe into a CraftBukkit shaped recipe with the given key and the same
 * result, group, category and grid. The pattern is rebuilt as rows of letters taken from slot
 * numbers. The same letters are then bound to the Bukkit form of each slot's ingredient.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextShapedRecipe;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftRecipe;
import org.bukkit.craftbukkit.inventory.CraftShapedRecipe;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ShapedRecipe.class)
public abstract class MixinShapedRecipe implements ContextShapedRecipe {

    /**
     * The vanilla result template, passed through asCraftMirror as the Bukkit recipe's result.
     */
    @Shadow @Final private ItemStackTemplate result;

    /**
     * Builds a Bukkit shaped recipe from this recipe's pattern, result, group and category. Each
     * pattern slot gets its own letter, counted from 'a' in reading order; an empty slot is a
     * space in the shape and gets no ingredient.
     */
    @Override
    public org.bukkit.inventory.ShapedRecipe toBukkitRecipe(NamespacedKey id) {
        ShapedRecipe handle = (ShapedRecipe) (Object) this;
        CraftShapedRecipe recipe = new CraftShapedRecipe(id, CraftItemStack.asCraftMirror(this.result), handle);
        recipe.setGroup(handle.group());
        recipe.setCategory(CraftRecipe.getCategory(handle.category()));

        List<Optional<Ingredient>> ingredients = handle.getIngredients();
        // One string per grid row. Each string is as wide as the recipe, with empty slots included
        // as spaces.
        String[] shape = new String[handle.getHeight()];
        for (int row = 0; row < shape.length; row++) {
            StringBuilder line = new StringBuilder();
            for (int column = 0; column < handle.getWidth(); column++) {
                // Slots are numbered row by row. In a 3-wide grid, row 1 column 2 is slot 5, which
                // is letter 'f'.
                int slot = row * handle.getWidth() + column;
                // In a 2x2 pattern whose top-right slot is empty, slots 0, 2 and 3 give the rows
                // "a " and "cd".
                line.append(ingredients.get(slot).isPresent() ? (char) ('a' + slot) : ' ');
            }
            shape[row] = line.toString();
        }
        // The shape goes first: Bukkit only keeps ingredients whose letter is in the shape.
        recipe.shape(shape);
        // Walks the same slot numbers as the shape loop, so each letter given an ingredient here
        // is one that was placed in a row.
        for (int slot = 0; slot < ingredients.size(); slot++) {
            if (ingredients.get(slot).isPresent()) {
                recipe.setIngredient((char) ('a' + slot), CraftRecipe.toBukkit(ingredients.get(slot)));
            }
        }
        return recipe;
    }
}
