// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Skeleton extends Mob {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) { super(type, level); }
}
