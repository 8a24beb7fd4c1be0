// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.world;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * The previous location is dropped, unlike Bukkit.
 */
public class SpawnChangeEvent extends WorldEvent {
    public SpawnChangeEvent(World world, Location previousLocation) { super(world); }
}
