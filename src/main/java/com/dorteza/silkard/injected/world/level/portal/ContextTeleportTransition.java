/*
 * Carries a Bukkit teleport cause on a teleport transition through a getter and a same-named
 * setter, so whatever handles the transition later can read why it happens.
 */
package com.dorteza.silkard.injected.world.level.portal;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Both defaults throw ContextStateException until a mixin on TeleportTransition overrides them.
 */
public interface ContextTeleportTransition {
    default PlayerTeleportEvent.TeleportCause silkard$cause() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$cause(PlayerTeleportEvent.TeleportCause cause) {
        throw new ContextStateException("Not implemented");
    }
}
