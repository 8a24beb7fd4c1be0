/*
 * Gives the game's SimpleContainer the extra state a Bukkit inventory reads: a world location, a
 * list of viewers, a stack-size limit and an owner. Each value lives in its own field added to the
 * container. It is read and written only through the plain getters and setters here. Until
 * something calls a setter, the location and owner are null, the viewer list is empty and the
 * limit is 99.
 */
package com.dorteza.silkard.mixin.vanilla.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextLocationContainer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryHolder;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(SimpleContainer.class)
public class MixinSimpleContainer implements ContextLocationContainer {

    /**
     * Stays null until silkard$setLocation is called, so getLocation returns null for a container
     * that was never given a position.
     */
    @Unique
    private Location silkard$location;

    @Override
    public Location getLocation() {
        return this.silkard$location;
    }

    @Override
    public void silkard$setLocation(Location location) {
        this.silkard$location = location;
    }

    public List<ItemStack> getContents() {
        // The cast goes through Object because the mixin class is not a SimpleContainer at compile
        // time; at run time this is the container itself.
        return ((SimpleContainer) (Object) this).getItems();
    }

    /**
     * Adds the viewer without a duplicate check, so opening twice for the same entity lists it
     * twice and onClose removes only one entry per call.
     */
    public void onOpen(CraftHumanEntity who) {
        this.transaction.add(who);
    }

    public void onClose(CraftHumanEntity who) {
        this.transaction.remove(who);
    }

    /**
     * Returns the live viewer list, not a copy, so callers see later opens and closes, and any
     * change they make alters the tracked viewers.
     */
    public List<HumanEntity> getViewers() {
        return this.transaction;
    }

    @Unique
    public List<HumanEntity> transaction = new ArrayList<>();

    public int getMaxStackSize() {
        return this.maxStack;
    }

    @Unique
    private int maxStack = 99;

    public void setMaxStackSize(int size) {
        this.maxStack = size;
    }

    @Unique
    protected InventoryHolder bukkitOwner;

    public InventoryHolder getOwner() {
        return this.bukkitOwner;
    }

    public void setOwner(InventoryHolder owner) {
        this.bukkitOwner = owner;
    }
}
