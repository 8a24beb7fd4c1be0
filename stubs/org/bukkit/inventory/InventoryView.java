// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Both inventories and the slot type default to null here.
 */
public interface InventoryView {
    default Inventory getTopInventory() { return null; }
    default Inventory getBottomInventory() { return null; }
    default InventoryType.SlotType getSlotType(int slot) { return null; }
}
