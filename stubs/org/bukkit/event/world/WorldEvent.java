// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Event;

/**
 * The world is dropped, unlike Bukkit, which keeps it for getWorld.
 */
public abstract class WorldEvent extends Event {
    public WorldEvent(World world) {}
}
