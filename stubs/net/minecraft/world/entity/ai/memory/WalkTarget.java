// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.ai.behavior.EntityTracker;

public class WalkTarget {
    /**
     * Keeps none of its arguments.
     */
    public WalkTarget(EntityTracker target, float speedModifier, int closeEnoughDist) {}
}
