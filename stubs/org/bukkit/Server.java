// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

import org.bukkit.command.CommandMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
    CommandMap getCommandMap();
    UnsafeValues getUnsafe();
    Inventory createInventory(InventoryHolder owner, int size, String title);
    /**
     * Always null here, where a Bukkit server returns its plugin manager.
     */
    default PluginManager getPluginManager() { return null; }
}
