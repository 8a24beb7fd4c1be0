// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LeashFenceKnotEntity extends Entity {
    public LeashFenceKnotEntity(EntityType<? extends LeashFenceKnotEntity> type, Level level) { super(type, level); }
}
