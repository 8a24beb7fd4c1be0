/*
 * Declares a no-argument toBukkitRecipe returning a Bukkit Recipe; the default throws
 * ContextStateException.
 */
package com.dorteza.silkard.injected.world.item.crafting;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.inventory.Recipe;

public interface ContextRecipeHolder {

    default Recipe toBukkitRecipe() {
        throw new ContextStateException("Not implemented");
    }
}
