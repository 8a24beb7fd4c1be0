/*
 * Declares what the Bukkit inventory layer asks of any container: its item list, viewer tracking
 * through open and close calls, an owner, a stack-size limit and a location.
 */
package com.dorteza.silkard.injected.world;

import com.dorteza.silkard.util.ContextStateException;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryHolder;

/**
 * Every default throws ContextStateException. MixinContainer adds no bodies, so a container
 * that no mixin covers throws here.
 */
public interface ContextContainer {
    default List<ItemStack> getContents() {
        // Returns vanilla ItemStack values, not Bukkit ones.
        throw new ContextStateException("Not implemented");
    }

    default void onOpen(CraftHumanEntity who) {
        // onOpen and onClose take a CraftHumanEntity, while getViewers returns the wider
        // HumanEntity type.
        throw new ContextStateException("Not implemented");
    }

    default void onClose(CraftHumanEntity who) {
        throw new ContextStateException("Not implemented");
    }

    default List<HumanEntity> getViewers() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * The Bukkit holder of this container. Callers treat a throw like a null owner.
     */
    default InventoryHolder getOwner() {
        throw new ContextStateException("Not implemented");
    }

    default void setOwner(InventoryHolder owner) {
        throw new ContextStateException("Not implemented");
    }

    default void setMaxStackSize(int size) {
        // Only a setter is declared for the stack size; this interface offers no getter for it.
        throw new ContextStateException("Not implemented");
    }

    default Location getLocation() {
        throw new ContextStateException("Not implemented");
    }
}
