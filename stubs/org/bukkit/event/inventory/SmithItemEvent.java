// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class SmithItemEvent extends InventoryClickEvent {
    public SmithItemEvent(InventoryView view, InventoryType.SlotType type, int slot, ClickType click, InventoryAction action) { super(view, type, slot, click, action); }
    public SmithItemEvent(InventoryView view, InventoryType.SlotType type, int slot, ClickType click, InventoryAction action, int key) { super(view, type, slot, click, action, key); }
}
