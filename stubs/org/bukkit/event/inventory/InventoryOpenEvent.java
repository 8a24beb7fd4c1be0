// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/**
 * Not an Event and not cancellable here, unlike Bukkit's InventoryOpenEvent; only the view is
 * kept.
 */
public class InventoryOpenEvent {
    private final InventoryView view;

    public InventoryOpenEvent(InventoryView view) {
        this.view = view;
    }

    public InventoryView getView() { return view; }
}
