// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * getSkipAmount always gives 0 and cancelling is ignored, unlike Bukkit.
 */
public class TimeSkipEvent extends Event implements Cancellable {
    public TimeSkipEvent(World world, SkipReason skipReason, long skipAmount) {}
    public long getSkipAmount() { return 0L; }
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
    public enum SkipReason { COMMAND }
}
