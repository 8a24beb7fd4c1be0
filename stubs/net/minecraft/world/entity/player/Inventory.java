// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.player;

import com.dorteza.silkard.injected.world.entity.player.ContextInventory;
import net.minecraft.world.item.ItemStack;

public class Inventory implements ContextInventory {
    public static final int SLOT_OFFHAND = 40;
    /**
     * Returns null; Minecraft gives an empty stack for an empty slot.
     */
    public ItemStack getItem(int slot) { return null; }
    public int getMaxStackSize(ItemStack stack) { return 0; }
    public final Player player = null;
}
