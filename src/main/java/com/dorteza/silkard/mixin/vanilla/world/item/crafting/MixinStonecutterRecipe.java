/*
 * Lets the vanilla stonecutter recipe build its own Bukkit stonecutting recipe from its input,
 * result and group.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.crafting;

import com.dorteza.silkard.injected.world.item.crafting.ContextRecipe;
import com.dorteza.silkard.injected.world.item.crafting.ContextSingleItemRecipe;

import net.minecraft.world.item.crafting.StonecutterRecipe;

import org.bukkit.NamespacedKey;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.inventory.CraftRecipe;
import org.bukkit.craftbukkit.inventory.CraftStonecuttingRecipe;
import org.bukkit.inventory.Recipe;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(StonecutterRecipe.class)
public abstract class MixinStonecutterRecipe implements ContextRecipe, ContextSingleItemRecipe {

    @Override
    public org.bukkit.inventory.Recipe toBukkitRecipe(NamespacedKey id) {
        // The cast through Object reaches the target's accessors, since the mixin class is not a
        // StonecutterRecipe to the compiler.
        StonecutterRecipe handle = (StonecutterRecipe) (Object) this;
        CraftItemStack result = CraftItemStack.asCraftMirror(this.silkard$result());
        // Only the input and the result go into the constructor; group is the one other value
        // copied, and there is no experience, cooking time or category here.
        CraftStonecuttingRecipe recipe = new CraftStonecuttingRecipe(id, result, CraftRecipe.toBukkit(handle.input()));
        recipe.setGroup(handle.group());
        return recipe;
    }
}
