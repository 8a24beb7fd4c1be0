// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

public class SpawnerSpawnEvent {
    /**
     * It is always false here.
     */
    public boolean isCancelled() { return false; }
}
