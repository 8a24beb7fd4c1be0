// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.entity.AbstractCubeMob;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class CubeMobSplitEvent extends Event implements Cancellable {
    public CubeMobSplitEvent(AbstractCubeMob cubeMob, int count) {}
    public int getCount() { return 0; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
