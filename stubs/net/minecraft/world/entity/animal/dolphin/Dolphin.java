// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.animal.dolphin;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Dolphin extends AgeableMob {
    public Dolphin(EntityType<? extends Dolphin> type, Level level) { super(type, level); }
}
