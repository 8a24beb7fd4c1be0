/*
 * Declares conversion to a Bukkit Recipe under a given NamespacedKey; the default throws
 * ContextStateException, and subinterfaces narrow the return type.
 */
package com.dorteza.silkard.injected.world.item.crafting;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.Recipe;

public interface ContextRecipe {

    default Recipe toBukkitRecipe(NamespacedKey id) {
        throw new ContextStateException("Not implemented");
    }
}
