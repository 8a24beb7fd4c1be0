/*
 * Converts a dye recipe into a CraftDyeRecipe from three shadowed final fields: the result
 * template, the target ingredient and the dye ingredient.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;

import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.DyeRecipe;
import net.minecraft.world.item.crafting.Ingredient;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftDyeRecipe;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftRecipe;
import org.bukkit.inventory.Recipe;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(DyeRecipe.class)
public abstract class MixinDyeRecipe implements ContextRecipe {

    @Shadow @Final private Ingredient target;

    @Shadow @Final private Ingredient dye;

    @Shadow @Final private ItemStackTemplate result;

    @Override
    public Recipe toBukkitRecipe(NamespacedKey id) {
        // Arguments go in the order result, target, dye. Each ingredient is converted on its own
        // by CraftRecipe.toBukkit, and no group or category is set.
        return new CraftDyeRecipe(id, CraftItemStack.asCraftMirror(result), CraftRecipe.toBukkit(target), CraftRecipe.toBukkit(dye));
    }
}
