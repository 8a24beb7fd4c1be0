// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container = null;
    /**
     * Null here; Minecraft returns the container's stack at this slot.
     */
    public ItemStack getItem() { return null; }
    public boolean hasItem() { return false; }
    public int getMaxStackSize() { return 0; }
    public boolean mayPickup(Player player) { return false; }
    public boolean mayPlace(ItemStack stack) { return false; }
}
