// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;

public interface DispenseItemBehavior {
    /**
     * null here; Minecraft's NOOP returns the stack unchanged.
     */
    DispenseItemBehavior NOOP = null;
    ItemStack dispense(BlockSource source, ItemStack stack);
}
