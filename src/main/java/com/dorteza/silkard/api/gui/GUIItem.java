/*
 * Wraps one ItemStack for a GUI slot; the stack is kept as given and GUI.setItem puts it in the
 * inventory.
 */
package com.dorteza.silkard.api.gui;

import org.bukkit.inventory.ItemStack;

/**
 * One slot's entry: the stack the GUI shows there.
 */
public class GUIItem {

    private final ItemStack itemStack;

    public GUIItem(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
