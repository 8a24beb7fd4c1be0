// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftInventoryView<T extends AbstractContainerMenu, I extends Inventory> implements InventoryView {
    private final T container;

    public CraftInventoryView(T container) {
        this.container = container;
    }
    /**
     * Drops player and viewing, which CraftBukkit keeps for getPlayer and getTopInventory.
     */
    public CraftInventoryView(HumanEntity player, I viewing, T container) { this(container); }

    public T getHandle() { return container; }
}
