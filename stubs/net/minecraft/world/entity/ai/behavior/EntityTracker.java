// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.Entity;

public class EntityTracker {
    /**
     * Keeps none of its arguments.
     */
    public EntityTracker(Entity entity, boolean trackEyeHeight, boolean targetEye) {}
}
