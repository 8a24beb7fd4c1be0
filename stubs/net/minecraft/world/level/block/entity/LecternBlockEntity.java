// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class LecternBlockEntity extends BlockEntity {
    public LecternBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
    /**
     * Null here; Minecraft gives an empty stack, never null.
     */
    public ItemStack getBook() { return null; }
    public boolean hasBook() { return false; }
    public void setBook(ItemStack book) {}
}
