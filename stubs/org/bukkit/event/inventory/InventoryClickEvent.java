// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

/**
 * Every argument is dropped, isCancelled is always false, setCancelled does nothing and getResult
 * gives null, unlike Bukkit, which keeps the click details and a DEFAULT result that cancelling
 * turns to DENY.
 */
public class InventoryClickEvent extends Event implements Cancellable {
    public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int slot, ClickType click, InventoryAction action) {}
    public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int slot, ClickType click, InventoryAction action, int key) {}
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
    public Result getResult() { return null; }
}
