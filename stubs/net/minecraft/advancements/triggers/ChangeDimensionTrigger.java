// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.advancements.triggers;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class ChangeDimensionTrigger {
    /**
     * Does nothing here, while Minecraft's trigger awards matching advancement criteria.
     */
    public void trigger(ServerPlayer player, ResourceKey<Level> from, ResourceKey<Level> to) {}
}
