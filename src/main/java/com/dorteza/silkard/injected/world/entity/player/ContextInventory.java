/*
 * Adds one query to the player inventory: how much of a stack it could take.
 */
package com.dorteza.silkard.injected.world.entity.player;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.item.ItemStack;

/**
 * Has one member, canHold.
 */
public interface ContextInventory {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * How many items of the stack fit in the inventory.
     */
    default int canHold(ItemStack stack) {
        throw new ContextStateException("Not implemented");
    }
}
