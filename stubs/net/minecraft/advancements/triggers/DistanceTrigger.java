// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.advancements.triggers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class DistanceTrigger {
    /**
     * Does nothing here, while Minecraft's trigger awards matching criteria.
     */
    public void trigger(ServerPlayer player, Vec3 startPosition) {}
}
