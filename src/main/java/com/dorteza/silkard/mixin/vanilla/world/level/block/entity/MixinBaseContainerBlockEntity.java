package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.Location;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.inventory.InventoryHolder;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(BaseContainerBlockEntity.class)
public abstract class MixinBaseContainerBlockEntity extends BlockEntity {

    protected MixinBaseContainerBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    /**
     * Returns null while the block entity has no level. The coordinates are the block's integer
     * corner.
     */
    public Location getLocation() {
        if (this.level == null) {
            return null;
        }
        return new Location(this.level.getWorld(), this.worldPosition.getX(), this.worldPosition.getY(), this.worldPosition.getZ());
    }

    /**
     * The block's Bukkit state when that state holds an inventory, such as a brewing stand or a
     * furnace. Returns null while the block entity has no level.
     */
    public InventoryHolder getOwner() {
        if (this.level == null) {
            return null;
        }
        return CraftBlock.at(this.level, this.worldPosition).getState() instanceof InventoryHolder holder ? holder : null;
    }
}
