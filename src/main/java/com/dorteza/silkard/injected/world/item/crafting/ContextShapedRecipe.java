/*
 * Narrows ContextRecipe's toBukkitRecipe to return ShapedRecipe, a legal covariant override; the
 * default still throws ContextStateException.
 */
package com.dorteza.silkard.injected.world.item.crafting;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ShapedRecipe;

public interface ContextShapedRecipe extends ContextRecipe {

    @Override
    default ShapedRecipe toBukkitRecipe(NamespacedKey id) {
        throw new ContextStateException("Not implemented");
    }
}
