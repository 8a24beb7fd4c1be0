// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface Inventory {
    int getSize();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    /**
     * contains is always false, unlike Bukkit, which searches the slots.
     */
    default boolean contains(Material material) { return false; }
}
