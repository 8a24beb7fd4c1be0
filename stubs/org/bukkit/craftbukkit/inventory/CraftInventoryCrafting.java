// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import net.minecraft.world.Container;
import org.bukkit.inventory.CraftingInventory;

public class CraftInventoryCrafting extends CraftInventory implements CraftingInventory {
    public CraftInventoryCrafting(Container inventory, Container resultInventory) { super(inventory); }
}
