// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends HumanEntity, CommandSender {
    boolean hasPermission(String name);
    InventoryView openInventory(Inventory inventory);
    /**
     * It is always false here, even for connected players.
     */
    default boolean isOnline() { return false; }
}
