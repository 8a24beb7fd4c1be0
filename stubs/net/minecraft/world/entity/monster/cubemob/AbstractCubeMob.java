// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractCubeMob extends AgeableMob {
    protected AbstractCubeMob(EntityType<? extends AbstractCubeMob> type, Level level) { super(type, level); }
    public int getSize() { return 0; }
    /**
     * Returns null; Minecraft returns the entity's actual type.
     */
    @Override public EntityType<? extends AbstractCubeMob> getType() { return null; }
}
