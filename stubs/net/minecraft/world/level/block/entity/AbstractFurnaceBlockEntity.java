// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import com.dorteza.silkard.injected.world.level.block.entity.ContextAbstractFurnaceBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity implements ContextAbstractFurnaceBlockEntity {
    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    /**
     * Does nothing here; Minecraft records the recipe so experience can be awarded later.
     */
    public void setRecipeUsed(RecipeHolder<?> recipe) {}
}
