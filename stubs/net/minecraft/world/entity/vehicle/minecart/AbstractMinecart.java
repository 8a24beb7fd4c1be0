// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractMinecart extends VehicleEntity {
    protected AbstractMinecart(EntityType<?> type, Level level) { super(type, level); }
}
