// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

public class ZombifiedPiglin extends Zombie implements NeutralMob {
    public ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, Level level) { super(type, level); }
}
