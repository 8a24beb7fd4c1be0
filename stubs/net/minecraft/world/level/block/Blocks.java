// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * Every entry is null here, unlike Minecraft's registered blocks.
     */
    public static final Block AIR = null;
    public static final Block CHEST = null;
    public static final Block LAVA_CAULDRON = null;
    public static final Block NETHER_PORTAL = null;
    public static final Block SPAWNER = null;
    public static final Block SUSPICIOUS_SAND = null;
    public static final Block WATER_CAULDRON = null;
    public static final Block OBSIDIAN = null;
}
