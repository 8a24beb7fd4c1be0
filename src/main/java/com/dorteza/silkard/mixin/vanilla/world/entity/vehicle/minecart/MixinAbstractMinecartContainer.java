/*
 * Gives container minecarts the same Bukkit-facing container view as chest boats. It exposes the
 * live item list, tracks viewers, and holds a max stack size that defaults to 99 and can be
 * changed. After construction the item list is resized to match getContainerSize. Removal drops
 * the contents on the server when the reason destroys the entity, then passes on to
 * silkard$superRemove. Owner and location are taken from the cart's Bukkit entity.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.vehicle.minecart;

import com.dorteza.silkard.injected.world.ContextContainer;
import com.dorteza.silkard.injected.world.entity.ContextEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecartContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.inventory.InventoryHolder;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractMinecartContainer.class)
public class MixinAbstractMinecartContainer implements ContextContainer {

    @Shadow private NonNullList<ItemStack> itemStacks;

    /**
     * Grows by one entry per open and shrinks by one per close; opening twice leaves two entries.
     */
    @Unique private final List<HumanEntity> silkard$transaction = new ArrayList<>();

    @Unique private int silkard$maxStack = 99;

    // Makes the item list match the container size reported by the entity
    @Inject(
            method = "<init>",
            at = @At("RETURN")
    )
    private void silkard$resizeItems(EntityType<?> entityType, Level level, CallbackInfo ci) {
        AbstractMinecartContainer self = (AbstractMinecartContainer)(Object)this;
        // The list is replaced only when the sizes differ; the new list is filled with
        // ItemStack.EMPTY, so anything in the old list is not carried over.
        if (this.itemStacks.size() != self.getContainerSize()) {
            this.itemStacks = NonNullList.withSize(self.getContainerSize(), ItemStack.EMPTY);
        }
    }

    public void remove(Entity.RemovalReason reason, EntityRemoveEvent.Cause cause) {
        AbstractMinecartContainer self = (AbstractMinecartContainer)(Object)this;
        // Items are dropped only server-side and only when the reason destroys the entity.
        if (!self.level().isClientSide() && reason.shouldDestroy()) {
            Containers.dropContents(self.level(), self, self);
        }
        ((ContextEntity)self).silkard$superRemove(reason, cause);
    }

    @Override
    public List<ItemStack> getContents() {
        // The live list is returned, so edits write straight into the cart's inventory.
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
        // Returns the live viewer list, which callers can modify.
        return this.silkard$transaction;
    }

    @Override
    public InventoryHolder getOwner() {
        org.bukkit.entity.Entity instance = ((ContextEntity)this).getBukkitEntity();
        // Yields null when the Bukkit entity is not an InventoryHolder.
        return instance instanceof InventoryHolder inventoryHolder ? inventoryHolder : null;
    }

    public int getMaxStackSize() {
        return this.silkard$maxStack;
    }

    @Override
    public void setMaxStackSize(int size) {
        // Any int is accepted unchecked; the value is only stored and returned by getMaxStackSize.
        this.silkard$maxStack = size;
    }

    @Override
    public Location getLocation() {
        return ((ContextEntity)this).getBukkitEntity().getLocation();
    }
}
