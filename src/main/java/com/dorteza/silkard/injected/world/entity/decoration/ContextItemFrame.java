/*
 * Declares a three-argument setItem taking the stack plus neighbour-update and sound flags; the
 * default throws ContextStateException.
 */
package com.dorteza.silkard.injected.world.entity.decoration;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.item.ItemStack;

public interface ContextItemFrame {

    default void setItem(ItemStack itemstack, boolean updateNeighbours, boolean playSound) {
        throw new ContextStateException("Not implemented");
    }
}
