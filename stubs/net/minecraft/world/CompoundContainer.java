// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public class CompoundContainer implements Container {
    public CompoundContainer(Container container1, Container container2) {}
    /**
     * Always false here; Minecraft is empty when both halves are.
     */
    @Override public boolean isEmpty() { return false; }
    @Override public void setItem(int slot, ItemStack stack) {}
}
