/*
 * Adds an immobile-player check and two teleport overloads to the common listener's state. Callers
 * pick the coordinate form when the event may veto the move, and the Location form when it should
 * not be asked.
 */
package com.dorteza.silkard.injected.server.network;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.Location;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Every default throws ContextStateException until a mixin on ServerGamePacketListenerImpl overrides it.
 * getCraftPlayer comes from ContextServerCommonPacketListenerImpl.
 */
public interface ContextServerGamePacketListenerImpl extends ContextServerCommonPacketListenerImpl {
    default boolean silkard$isImmobilePlayer() {
        // Read-only here; the flag is decided inside the overriding class.
        throw new ContextStateException("Not implemented");
    }

    /**
     * Fires PlayerTeleportEvent first. Returns false when it is cancelled.
     */
    default boolean teleport(double x, double y, double z, float yRot, float xRot, PlayerTeleportEvent.TeleportCause cause) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Moves the player without an event.
     */
    default void teleport(Location dest) {
        throw new ContextStateException("Not implemented");
    }
}
