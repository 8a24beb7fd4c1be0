// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    protected Level level;
    protected final BlockPos worldPosition;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.worldPosition = pos; }
    public Level getLevel() { return level; }
    public BlockPos getBlockPos() { return worldPosition; }
    /**
     * Null here; Minecraft returns the state given to the constructor or set later.
     */
    public BlockState getBlockState() { return null; }
    public void setLevel(Level level) { this.level = level; }
    public void setChanged() {}
    public void loadWithComponents(net.minecraft.world.level.storage.ValueInput input) {}
    public net.minecraft.nbt.CompoundTag saveWithFullMetadata(net.minecraft.core.RegistryAccess registries) { return null; }
}
