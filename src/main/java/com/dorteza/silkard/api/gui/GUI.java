/*
 * Builds a fixed-size chest menu that keeps each slot's GUIItem in an array beside the Bukkit
 * inventory that displays it. setItem writes both, so the array and the shown stacks stay in step.
 */
package com.dorteza.silkard.api.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * A Bukkit inventory of the type's size, titled by the name. Each slot's GUIItem is kept in items,
 * and its stack is shown in the inventory.
 */
public class GUI {

    /**
     * Package-visible, with the same length as the inventory, type.size.
     */
    final GUIItem[] items;
    private final Inventory inventory;

    public GUI(GUIType type, String name) {
        this.items = new GUIItem[type.size];
        this.inventory = Bukkit.createInventory(null, type.size, name);
    }

    public GUIItem getItem(int slot) {
        // The slot must be 0 to size minus 1; anything else throws from the array.
        return items[slot];
    }

    /**
     * A null item empties the slot.
     */
    public void setItem(int slot, GUIItem item) {
        // The array is written first, so an out-of-range slot throws before the inventory changes.
        items[slot] = item;
        inventory.setItem(slot, item == null ? null : item.getItemStack());
    }

    public void openGUI(Player p) {
        p.openInventory(inventory);
    }
}
