/*
 * Declares silkard$result returning an ItemStackTemplate; the default throws ContextStateException
 * until an implementing class overrides it.
 */
package com.dorteza.silkard.injected.world.item.crafting;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.item.ItemStackTemplate;

public interface ContextSingleItemRecipe {

    default ItemStackTemplate silkard$result() {
        throw new ContextStateException("Not implemented");
    }
}
