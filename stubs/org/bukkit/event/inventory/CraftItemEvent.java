// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.Recipe;

/**
 * The recipe argument is dropped, unlike Bukkit, which keeps it for getRecipe.
 */
public class CraftItemEvent extends InventoryClickEvent {
    public CraftItemEvent(Recipe recipe, InventoryView what, InventoryType.SlotType type, int slot, ClickType click, InventoryAction action) { super(what, type, slot, click, action); }
    public CraftItemEvent(Recipe recipe, InventoryView what, InventoryType.SlotType type, int slot, ClickType click, InventoryAction action, int key) { super(what, type, slot, click, action, key); }
}
