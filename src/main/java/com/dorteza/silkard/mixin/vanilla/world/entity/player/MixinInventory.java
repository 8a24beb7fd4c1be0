/*
 * Counts how many items of a stack fit into the player's main slots and off hand by adding up the
 * free room in slots that hold the same item with the same components.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.player;

import com.dorteza.silkard.injected.world.entity.player.ContextInventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * How much of a stack fits in a player inventory, for the pickup events.
 */
@Mixin(Inventory.class)
public abstract class MixinInventory implements ContextInventory {

    @Shadow @Final private NonNullList<ItemStack> items;

    /**
     * An empty main slot takes the whole stack. Otherwise the room left in main slots and the
     * off hand holding the same item is counted, up to the stack's size.
     */
    @Override
    public int canHold(ItemStack stack) {
        Inventory self = (Inventory) (Object) this;
        int room = 0;
        for (ItemStack slot : this.items) {
            if (slot.isEmpty()) {
                return stack.getCount();
            }
            room += silkard$room(self, slot, stack);
        }
        room += silkard$room(self, self.getItem(Inventory.SLOT_OFFHAND), stack);
        // Example: a 20-item stack with two matching slots that have 5 and 10 free gives 15; with
        // 30 free in total the result is capped at 20.
        return Math.min(room, stack.getCount());
    }

    @Unique
    private static int silkard$room(Inventory inventory, ItemStack slot, ItemStack stack) {
        // The limit comes from the inventory for that slot's stack, and Math.max keeps an
        // over-full slot from counting as negative room.
        return ItemStack.isSameItemSameComponents(slot, stack) ? Math.max(0, inventory.getMaxStackSize(slot) - slot.getCount()) : 0;
    }
}
