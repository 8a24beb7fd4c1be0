// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.Event;

/**
 * Both arguments are dropped, unlike Bukkit.
 */
public class ChunkUnloadEvent extends Event {
    public ChunkUnloadEvent(Chunk chunk, boolean save) {}
}
