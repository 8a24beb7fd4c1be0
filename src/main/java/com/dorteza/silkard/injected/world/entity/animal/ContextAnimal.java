/*
 * Declares getBreedItem, whose default throws ContextStateException until an implementing class
 * overrides it.
 */
package com.dorteza.silkard.injected.world.entity.animal;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.item.ItemStack;

public interface ContextAnimal {

    default ItemStack getBreedItem()
    {
        throw new ContextStateException("Not implemented");
    };
}
