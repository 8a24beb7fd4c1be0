// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.level.LevelAccessor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class CraftBlockInventoryHolder implements InventoryHolder {
    public CraftBlockInventoryHolder(LevelAccessor world, BlockPos pos, Container inventory) {}
    /**
     * Null here; CraftBukkit wraps the container passed in.
     */
    @Override public Inventory getInventory() { return null; }
}
