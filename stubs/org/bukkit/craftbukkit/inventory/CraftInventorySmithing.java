// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.ResultContainer;
import org.bukkit.Location;
import org.bukkit.inventory.SmithingInventory;

public class CraftInventorySmithing extends CraftInventory implements SmithingInventory {
    public CraftInventorySmithing(Location location, Container inventory, ResultContainer resultInventory) { super(inventory); }
}
