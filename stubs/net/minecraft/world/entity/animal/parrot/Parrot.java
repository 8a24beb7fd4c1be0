// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.animal.parrot;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class Parrot extends TamableAnimal {
    public Parrot(EntityType<? extends Parrot> type, Level level) { super(type, level); }
}
