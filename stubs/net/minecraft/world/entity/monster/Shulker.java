// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Shulker extends Mob {
    public Shulker(EntityType<? extends Shulker> type, Level level) { super(type, level); }
}
