// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.block;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.ValueInput;

public abstract class CraftBlockEntityState<T extends BlockEntity> extends CraftBlockState {
    protected CraftBlockEntityState() {}
    /**
     * Constructors keep nothing, and copy and getSnapshotInput give null, unlike CraftBukkit.
     */
    public CraftBlockEntityState(org.bukkit.World world, T tileEntity) {}
    protected CraftBlockEntityState(CraftBlockEntityState<T> state, org.bukkit.Location location) {}
    public CraftBlockEntityState<T> copy() { return null; }
    public CraftBlockEntityState<T> copy(org.bukkit.Location location) { return null; }
    public ValueInput getSnapshotInput() { return null; }
}
