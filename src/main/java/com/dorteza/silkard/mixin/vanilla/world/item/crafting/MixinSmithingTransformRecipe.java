/*
 * Lets the vanilla smithing transform recipe build its own Bukkit recipe object, reading the
 * template, base, addition and result from the shadowed final fields.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;

import java.util.Optional;

import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftRecipe;
import org.bukkit.craftbukkit.inventory.CraftSmithingTransformRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(SmithingTransformRecipe.class)
public abstract class MixinSmithingTransformRecipe implements ContextRecipe {

    @Shadow @Final private Optional<Ingredient> template;
    @Shadow @Final private Ingredient base;
    @Shadow @Final private Optional<Ingredient> addition;
    @Shadow @Final private ItemStackTemplate result;

    @Override
    public org.bukkit.inventory.Recipe toBukkitRecipe(NamespacedKey id) {
        // The local name hides the result field, so the field is reached through this; the stored
        // result is wrapped as a Bukkit mirror item stack.
        ItemStack result = CraftItemStack.asCraftMirror(this.result);
        // Template and addition are Optional ingredients while base is a plain one, and each is
        // converted through CraftRecipe.toBukkit before it is passed on.
        return new CraftSmithingTransformRecipe(id, result, CraftRecipe.toBukkit(this.template), CraftRecipe.toBukkit(this.base), CraftRecipe.toBukkit(this.addition));
    }
}
