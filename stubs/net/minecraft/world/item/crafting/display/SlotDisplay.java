// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.item.crafting.display;

import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.ItemStack;

public interface SlotDisplay {
    /**
     * Null here, unlike Minecraft.
     */
    default ItemStack resolveForFirstStack(ContextMap context) { return null; }
}
