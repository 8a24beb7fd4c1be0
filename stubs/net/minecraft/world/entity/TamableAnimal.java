// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    public void setOrderedToSit(boolean orderedToSit) {}
    /**
     * Does nothing; Minecraft records the owner and tames the animal.
     */
    public void tame(net.minecraft.world.entity.player.Player player) {}
}
