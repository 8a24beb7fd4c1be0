// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.world;

import org.bukkit.World;

public class WorldLoadEvent extends WorldEvent {
    public WorldLoadEvent(World world) { super(world); }
}
