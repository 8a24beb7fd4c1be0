/*
 * Lets chest boats act as a Bukkit-facing container through ContextContainer. The vanilla item
 * list is exposed directly, a list of viewers is kept through onOpen and onClose, and a
 * per-instance max stack size defaults to 99. Removal drops the contents on the server when the
 * removal reason destroys the entity, then passes on to silkard$superRemove. Owner and location
 * both come from the boat's Bukkit entity.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.vehicle.boat;

import com.dorteza.silkard.injected.world.ContextContainer;
import com.dorteza.silkard.injected.world.entity.ContextEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.boat.AbstractChestBoat;
import net.minecraft.world.item.ItemStack;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.inventory.InventoryHolder;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AbstractChestBoat.class)
public class MixinAbstractChestBoat implements ContextContainer {

    @Final
    @Shadow private NonNullList<ItemStack> itemStacks;

    /**
     * Viewers are added on each open and removed one occurrence at a time on close; an ArrayList
     * allows the same viewer twice.
     */
    @Unique private final List<HumanEntity> silkard$transaction = new ArrayList<>();

    /**
     * The setter stores any value without checking its range.
     */
    @Unique private int silkard$maxStack = 99;

    public void remove(Entity.RemovalReason reason, EntityRemoveEvent.Cause cause) {
        AbstractChestBoat self = (AbstractChestBoat)(Object)this;
        // Drops happen only on the server and only for reasons that destroy the entity, so
        // unloading or similar removals keep the items.
        if (!self.level().isClientSide() && reason.shouldDestroy()) {
            Containers.dropContents(self.level(), self, self);
        }
        ((ContextEntity)self).silkard$superRemove(reason, cause);
    }

    @Override
    public List<ItemStack> getContents() {
        // Returns the live list, so changes made through it change the boat's inventory.
        return this.itemStacks;
    }

    @Override
    public void onOpen(CraftHumanEntity who) {
        this.silkard$transaction.add(who);
    }

    @Override
    public void onClose(CraftHumanEntity who) {
        this.silkard$transaction.remove(who);
    }

    @Override
    public List<HumanEntity> getViewers() {
        // The live list is returned, not a snapshot.
        return this.silkard$transaction;
    }

    @Override
    public InventoryHolder getOwner() {
        org.bukkit.entity.Entity instance = ((ContextEntity)this).getBukkitEntity();
        // Falls back to null when the Bukkit entity does not implement InventoryHolder.
        if (instance instanceof InventoryHolder inventoryHolder) {
            return inventoryHolder;
        }
        return null;
    }

    public int getMaxStackSize() {
        return this.silkard$maxStack;
    }

    @Override
    public void setMaxStackSize(int size) {
        this.silkard$maxStack = size;
    }

    @Override
    public Location getLocation() {
        return ((ContextEntity)this).getBukkitEntity().getLocation();
    }
}
