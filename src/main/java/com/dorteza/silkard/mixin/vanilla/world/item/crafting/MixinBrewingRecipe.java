/*
 * Converts a brewing recipe into a Bukkit CraftBrewingRecipe, building the result from the
 * recipe's output template.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;

import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.BrewingRecipe;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftBrewingRecipe;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.inventory.Recipe;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BrewingRecipe.class)
public abstract class MixinBrewingRecipe implements ContextRecipe {

    /**
     * Shadowed so the mixin can call the target class's own getOutput.
     */
    @Shadow public abstract ItemStackTemplate getOutput();

    @Override
    public Recipe toBukkitRecipe(NamespacedKey id) {

        CraftItemStack result = CraftItemStack.asCraftMirror(getOutput());
        // Only the id and result are converted here; the game recipe itself is passed to the
        // Bukkit recipe for everything else.
        return new CraftBrewingRecipe(id, result, (BrewingRecipe) (Object) this);
    }
}
