// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.PigZombie;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PigZombieAngerEvent extends Event implements Cancellable {
    public PigZombieAngerEvent(PigZombie pigZombie, Entity target, int newAnger) {}
    /**
     * It is always 0, not the newAnger passed in.
     */
    public int getNewAnger() { return 0; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
