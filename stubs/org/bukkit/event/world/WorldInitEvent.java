// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.world;

import org.bukkit.World;

public class WorldInitEvent extends WorldEvent {
    public WorldInitEvent(World world) { super(world); }
}
