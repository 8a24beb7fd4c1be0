// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.animal.armadillo;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Armadillo extends Animal {
    public Armadillo(EntityType<? extends Animal> type, Level level) { super(type, level); }
}
