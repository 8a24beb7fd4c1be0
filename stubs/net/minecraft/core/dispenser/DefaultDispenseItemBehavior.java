// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core.dispenser;

import com.dorteza.silkard.injected.core.dispenser.ContextDefaultDispenseItemBehavior;
import net.minecraft.world.item.ItemStack;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior, ContextDefaultDispenseItemBehavior {
    /**
     * Returns null here, while Minecraft's default drops the item and returns the stack.
     */
    public ItemStack dispense(BlockSource source, ItemStack stack) { return null; }
}
