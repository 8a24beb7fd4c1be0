// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractPiglin extends Mob {
    protected AbstractPiglin(EntityType<? extends AbstractPiglin> type, Level level) { super(type, level); }
}
