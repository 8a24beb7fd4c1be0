// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class VehicleEntity extends Entity {
    public VehicleEntity(EntityType<?> type, Level level) { super(type, level); }
    /**
     * Ignores the value here, unlike Minecraft, which stores the damage.
     */
    public void setDamage(float damage) {}
}
