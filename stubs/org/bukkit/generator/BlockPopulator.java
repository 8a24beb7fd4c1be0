// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.World;

public abstract class BlockPopulator {
    public void populate(World world, Random random, Chunk source) {}
}
