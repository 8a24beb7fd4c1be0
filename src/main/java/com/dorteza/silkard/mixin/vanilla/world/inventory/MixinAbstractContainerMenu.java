/*
 * Gives a generic container menu a Bukkit InventoryView built lazily from its slots, and lets
 * Bukkit code resend the cursor item. The view pairs the container behind the first slot with the
 * player whose inventory backs a later slot, and it is cached once found.
 */
package com.dorteza.silkard.mixin.vanilla.world.inventory;

import com.dorteza.silkard.bukkit.inventory.InventoryOwner;
import com.dorteza.silkard.injected.world.inventory.ContextAbstractContainerMenu;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.bukkit.craftbukkit.inventory.CraftInventoryView;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AbstractContainerMenu.class)
public abstract class MixinAbstractContainerMenu implements ContextAbstractContainerMenu {

    @Shadow @Final public NonNullList<Slot> slots;

    @Shadow @Nullable private ContainerSynchronizer synchronizer;

    @Shadow public abstract ItemStack getCarried();

    /**
     * Built on the first request and kept for the life of the menu.
     */
    @Unique
    private InventoryView silkard$bukkitView;

    /**
     * The top inventory is the container behind the first slot (its Bukkit owner's inventory, or
     * a custom wrapper); the viewer is the player whose inventory fills the other slots. A menu
     * with no player-inventory slot has no view, so vanilla handles it alone.
     */
    @Override
    public InventoryView getBukkitView() {
        // A menu without slots, or one where no player inventory slot turns up, keeps the field
        // null, so the scan is retried on every call until a view can be built.
        if (this.silkard$bukkitView == null && !this.slots.isEmpty()) {
            Container top = this.slots.get(0).container;
            for (Slot slot : this.slots) {
                // In a chest menu, for example, slot 0 belongs to the chest and later slots to the
                // player's inventory, so the first of those gives the viewer; a slot whose
                // container is the top itself is skipped.
                if (slot.container instanceof Inventory inventory && slot.container != top) {
                    HumanEntity viewer = (HumanEntity) inventory.player.getBukkitEntity();
                    this.silkard$bukkitView = new CraftInventoryView<>(viewer, InventoryOwner.getInventory(top), (AbstractContainerMenu) (Object) this);
                    break;
                }
            }
        }
        return this.silkard$bukkitView;
    }

    /**
     * Sends a copy of the cursor item through the menu's synchronizer; a menu not yet bound to a
     * player has none and sends nothing.
     */
    @Override
    public void broadcastCarriedItem() {
        if (this.synchronizer != null) {
            // The copy is what gets sent, so the synchronizer never holds the live cursor stack.
            this.synchronizer.sendCarriedChange((AbstractContainerMenu) (Object) this, this.getCarried().copy());
        }
    }
}
