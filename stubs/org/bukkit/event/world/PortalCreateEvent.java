// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.world;

import java.util.List;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Every argument is dropped and cancelling is ignored, unlike Bukkit, which keeps them and records
 * the flag.
 */
public class PortalCreateEvent extends Event implements Cancellable {
    public PortalCreateEvent(List<BlockState> blocks, World world, Entity entity, CreateReason reason) {}
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
    public enum CreateReason { FIRE, NETHER_PAIR }
}
