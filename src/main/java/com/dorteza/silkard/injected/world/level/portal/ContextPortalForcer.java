/*
 * Stages values for the portal forcer's next search or next portal creation; each push must come
 * right before the call it is meant for, since the value serves that one call.
 */
package com.dorteza.silkard.injected.world.level.portal;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.Entity;

/**
 * Both defaults throw ContextStateException until a mixin on PortalForcer overrides them.
 */
public interface ContextPortalForcer {
    /**
     * The search radius for the next findClosestPortalPosition only.
     */
    default void pushSearchRadius(int searchRadius) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * The entity and radius for the next createPortal only, for PortalCreateEvent.
     */
    default void pushPortalCreate(Entity entity, int createRadius) {
        throw new ContextStateException("Not implemented");
    }
}
