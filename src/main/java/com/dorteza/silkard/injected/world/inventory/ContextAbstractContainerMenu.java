/*
 * Links a container menu to Bukkit: its InventoryView, and a call that resends the cursor item to
 * the client.
 */
package com.dorteza.silkard.injected.world.inventory;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.inventory.InventoryView;

/**
 * Both defaults throw ContextStateException until a mixin on AbstractContainerMenu overrides them.
 */
public interface ContextAbstractContainerMenu {
    /**
     * The Bukkit view of this menu. Null means the menu has no Bukkit view.
     */
    default InventoryView getBukkitView() {
        // Callers must check for null before using the view.
        throw new ContextStateException("Not implemented");
    }

    /**
     * Sends the item on the cursor to the client again.
     */
    default void broadcastCarriedItem() {
        throw new ContextStateException("Not implemented");
    }
}
