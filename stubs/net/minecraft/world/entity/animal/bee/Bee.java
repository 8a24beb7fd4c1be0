// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.animal.bee;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class Bee extends Animal implements NeutralMob {
    protected Bee(EntityType<? extends Bee> type, Level level) { super(type, level); }
    /**
     * Ignores the countdown.
     */
    public void setStayOutOfHiveCountdown(int ticks) {}
}
