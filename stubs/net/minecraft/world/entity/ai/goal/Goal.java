// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public void tick() {}
    /**
     * Returns ticks unchanged; Minecraft halves them, rounding up, unless the goal updates every
     * tick.
     */
    protected int adjustedTickDelay(int ticks) { return ticks; }
}
