/*
 * Converts an imbue recipe into a CraftImbueRecipe from three shadowed final fields: the result
 * template, the source ingredient and the material ingredient.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;

import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.ImbueRecipe;
import net.minecraft.world.item.crafting.Ingredient;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftImbueRecipe;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftRecipe;
import org.bukkit.inventory.Recipe;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ImbueRecipe.class)
public abstract class MixinImbueRecipe implements ContextRecipe {

    @Shadow @Final private Ingredient source;

    @Shadow @Final private Ingredient material;

    @Shadow @Final private ItemStackTemplate result;

    @Override
    public Recipe toBukkitRecipe(NamespacedKey id) {
        // Arguments go in the order result, source, material. Each ingredient is converted
        // separately by CraftRecipe.toBukkit, and no group or category is copied.
        return new CraftImbueRecipe(id, CraftItemStack.asCraftMirror(this.result), CraftRecipe.toBukkit(this.source), CraftRecipe.toBukkit(this.material));
    }
}
