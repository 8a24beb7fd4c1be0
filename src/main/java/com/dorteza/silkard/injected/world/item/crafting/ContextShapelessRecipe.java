/*
 * Narrows ContextRecipe's toBukkitRecipe to return ShapelessRecipe, a legal covariant override;
 * the default still throws ContextStateException.
 */
package com.dorteza.silkard.injected.world.item.crafting;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ShapelessRecipe;

public interface ContextShapelessRecipe extends ContextRecipe {

    @Override
    default ShapelessRecipe toBukkitRecipe(NamespacedKey id) {
        throw new ContextStateException("Not implemented");
    }
}
