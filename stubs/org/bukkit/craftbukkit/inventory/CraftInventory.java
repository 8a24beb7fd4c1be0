// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import net.minecraft.world.Container;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    /**
     * Ignores the container; CraftBukkit reads and writes its slots.
     */
    public CraftInventory(Container inventory) {}
    public int getSize() { return 0; }
    public ItemStack getItem(int index) { return null; }
    public void setItem(int index, ItemStack item) {}
}
