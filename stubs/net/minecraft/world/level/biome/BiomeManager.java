// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.biome;

public class BiomeManager {
    /**
     * Always 0 here; Minecraft returns a hash of the seed.
     */
    public static long obfuscateSeed(long seed) { return 0; }
}
