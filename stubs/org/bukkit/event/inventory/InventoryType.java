// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.MenuType;

/**
 * Only CHEST exists and SlotType has no constants, unlike Bukkit's full sets of inventory and slot
 * types.
 */
public enum InventoryType {
    CHEST(27, "Chest", null, true);

    private final int size;
    private final String title;
    private final MenuType menuType;
    private final boolean creatable;

    InventoryType(int size, String title, MenuType menuType, boolean creatable) {
        this.size = size;
        this.title = title;
        this.menuType = menuType;
        this.creatable = creatable;
    }

    public String getDefaultTitle() { return title; }
    public enum SlotType {}
}
