// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    /**
     * Always false here; Minecraft lets a player open the container unless a lock blocks them.
     */
    public boolean canOpen(Player player) { return false; }
    public boolean hasCustomName() { return false; }
    @Override public Component getDisplayName() { return null; }
    @Override public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) { return null; }
    @Override public boolean isEmpty() { return false; }
    @Override public void setItem(int slot, ItemStack stack) {}
}
