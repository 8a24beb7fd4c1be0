/*
 * Lets the vanilla transmute recipe build its own Bukkit transmute recipe, using shadowed fields
 * for input, material and the material-count flag, and shadowed private methods for the result and
 * the allowed material counts.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;

import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.TransmuteRecipe;
import net.minecraft.world.item.crafting.display.SlotDisplay;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftRecipe;
import org.bukkit.craftbukkit.inventory.CraftTransmuteRecipe;
import org.bukkit.inventory.Recipe;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(TransmuteRecipe.class)
public abstract class MixinTransmuteRecipe implements ContextRecipe {

    @Shadow @Final private Ingredient input;
    @Shadow @Final private Ingredient material;
    @Shadow @Final private boolean addMaterialCountToResult;

    /**
     * These shadow bodies never run: Mixin binds the calls to the target's private methods, and
     * the AssertionError is only a placeholder.
     */
    @Shadow private SlotDisplay resultDisplay(int resultCount) { throw new AssertionError(); }
    @Shadow private int minMaterialCount() { throw new AssertionError(); }
    @Shadow private int maxMaterialCount() { throw new AssertionError(); }

    @Override
    public org.bukkit.inventory.Recipe toBukkitRecipe(NamespacedKey id) {
        // The result is found by building the result display for a count of 1 and taking its first
        // stack with an empty context map; the min and max material counts and the flag are passed
        // through as they are.
        return new CraftTransmuteRecipe(id, CraftItemStack.asCraftMirror(this.resultDisplay(1).resolveForFirstStack(ContextMap.EMPTY)), CraftRecipe.toBukkit(this.input), CraftRecipe.toBukkit(this.material), this.minMaterialCount(), this.maxMaterialCount(), this.addMaterialCountToResult);
    }
}
