// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.monster.breeze;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Breeze extends Mob {
    public Breeze(EntityType<? extends Breeze> type, Level level) { super(type, level); }
}
