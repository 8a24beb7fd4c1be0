// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

// The inventory that Bukkit.createInventory makes: a row of slots.
public class CraftInventoryCustom implements Inventory {
    private final ItemStack[] items;

    /**
     * Drops owner and title, which CraftBukkit keeps for getHolder and the view.
     */
    public CraftInventoryCustom(InventoryHolder owner, int size, String title) { items = new ItemStack[size]; }

    @Override public int getSize() { return items.length; }
    @Override public ItemStack getItem(int index) { return items[index]; }
    @Override public void setItem(int index, ItemStack item) { items[index] = item; }
}
