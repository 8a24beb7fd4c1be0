// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.entity;

import java.util.UUID;

public class PersistentEntitySectionManager<T> {
    public void tick() {}
    /**
     * Always false; Minecraft checks its known entity UUIDs.
     */
    public boolean isLoaded(UUID uuid) { return false; }
}
