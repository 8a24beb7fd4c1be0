/*
 * Adds to a portal shape a way to place its portal blocks that knows the responsible entity, so
 * the creation can be reported to Bukkit and vetoed before placement.
 */
package com.dorteza.silkard.injected.world.level.portal;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public interface ContextPortalShape {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * Fires PortalCreateEvent first. Returns false when it is cancelled.
     */
    default boolean createPortalBlocks(LevelAccessor levelAccessor, Entity entity) {
        throw new ContextStateException("Not implemented");
    }
}
