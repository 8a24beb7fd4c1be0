// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.generator;

public abstract class ChunkGenerator {
    /**
     * Gives null where Bukkit returns an empty list.
     */
    public java.util.List<BlockPopulator> getDefaultPopulators(org.bukkit.World world) { return null; }
    public BiomeProvider getDefaultBiomeProvider(WorldInfo worldInfo) { return null; }
}
