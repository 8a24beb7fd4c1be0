/*
 * Gives a Container a Bukkit holder. The CraftInventory is built once in the constructor and the
 * same instance is returned on every call, so holder and inventory stay paired.
 */
package com.dorteza.silkard.bukkit.inventory;

import net.minecraft.world.Container;

import org.bukkit.craftbukkit.inventory.CraftInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Holder for a container that has no Bukkit owner of its own (modded containers): it wraps the
 * container in a CraftInventory and owns that inventory.
 */
public class CraftCustomInventory implements InventoryHolder {

    private final CraftInventory inventory;

    public CraftCustomInventory(Container container) {
        this.inventory = new CraftInventory(container);
    }

    @Override
    public Inventory getInventory() {
        return this.inventory;
    }
}
