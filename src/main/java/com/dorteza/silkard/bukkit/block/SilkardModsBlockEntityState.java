/*
 * Generic Bukkit block-entity state that wraps any Minecraft BlockEntity, so block entities
 * without a dedicated Bukkit class still get a copyable snapshot.
 */
package com.dorteza.silkard.bukkit.block;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.block.CraftBlockEntityState;

public class SilkardModsBlockEntityState extends CraftBlockEntityState<BlockEntity> {
    public SilkardModsBlockEntityState(World world, BlockEntity tileEntity) {
        super(world, tileEntity);
    }

    protected SilkardModsBlockEntityState(SilkardModsBlockEntityState state, Location location) {
        super(state, location);
    }

    /**
     * Both copy overrides return this subclass instead of the parent type. The no-argument form
     * passes a null location to the copy constructor.
     */
    @Override
    public SilkardModsBlockEntityState copy() {
        return new SilkardModsBlockEntityState(this, null);
    }

    @Override
    public SilkardModsBlockEntityState copy(Location location) {
        return new SilkardModsBlockEntityState(this, location);
    }
}
