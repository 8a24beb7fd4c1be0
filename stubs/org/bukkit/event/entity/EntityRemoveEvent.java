// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

public class EntityRemoveEvent {
    public enum Cause { DEATH, DESPAWN, DROP, ENTER_BLOCK, EXPLODE, HIT, MERGE, PICKUP, TRANSFORMATION }
}
