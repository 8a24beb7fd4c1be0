// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public final class EntitySelector {
    /**
     * Null here; Minecraft's predicate rejects spectators.
     */
    public static final Predicate<Entity> NO_SPECTATORS = null;
}
