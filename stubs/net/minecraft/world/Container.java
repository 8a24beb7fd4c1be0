// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world;

import com.dorteza.silkard.injected.world.ContextContainer;
import net.minecraft.world.item.ItemStack;

public interface Container extends ContextContainer {
    boolean isEmpty();
    void setItem(int slot, ItemStack stack);
    default int getContainerSize() { return 0; }
    default ItemStack getItem(int slot) { return null; }
    default ItemStack removeItem(int slot, int amount) { return null; }
    default ItemStack removeItemNoUpdate(int slot) { return null; }
    default int getMaxStackSize() { return 0; }
    default void setChanged() {}
    default boolean stillValid(net.minecraft.world.entity.player.Player player) { return false; }
    default void clearContent() {}
    /**
     * Always false here; Minecraft checks the block entity is still in place and in the player's
     * reach.
     */
    static boolean stillValidBlockEntity(net.minecraft.world.level.block.entity.BlockEntity blockEntity, net.minecraft.world.entity.player.Player player) { return false; }
}
