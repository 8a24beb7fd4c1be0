// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChiseledBookShelfBlockEntity extends BlockEntity implements Container {
    public ChiseledBookShelfBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
    /**
     * Always false here; Minecraft reports whether every slot is empty.
     */
    @Override public boolean isEmpty() { return false; }
    @Override public void setItem(int slot, ItemStack stack) {}
}
