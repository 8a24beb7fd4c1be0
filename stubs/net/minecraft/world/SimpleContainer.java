// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world;

import com.dorteza.silkard.injected.world.inventory.ContextLocationContainer;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container, ContextLocationContainer {
    public SimpleContainer(int size) {}
    /**
     * Always 0 here, ignoring the constructor's size, unlike Minecraft.
     */
    public int getContainerSize() { return 0; }
    public ItemStack getItem(int slot) { return null; }
    public void setItem(int slot, ItemStack stack) {}
    public ItemStack addItem(ItemStack stack) { return null; }
    public boolean isEmpty() { return false; }
    public List<ItemStack> getItems() { return null; }
}
