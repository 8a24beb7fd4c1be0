/*
 * Hands a Bukkit spawn reason from one call to a later one on the same thread through
 * SPAWN_REASON.
 */
package com.dorteza.silkard.injected.util;

import org.bukkit.event.entity.CreatureSpawnEvent;

public interface ContextSpawnUtil {
    ThreadLocal<CreatureSpawnEvent.SpawnReason> SPAWN_REASON = new ThreadLocal<>();

    static CreatureSpawnEvent.SpawnReason consumeSpawnReason(CreatureSpawnEvent.SpawnReason fallback) {
        CreatureSpawnEvent.SpawnReason reason = SPAWN_REASON.get();
        // Removing the value before returning makes a stored reason single-use; if none was set,
        // the fallback is returned instead.
        SPAWN_REASON.remove();
        return reason == null ? fallback : reason;
    }
}
