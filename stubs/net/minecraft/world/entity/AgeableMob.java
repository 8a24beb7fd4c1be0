// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
}
