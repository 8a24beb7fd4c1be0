// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.levelgen;

public class WorldOptions {
    public static final WorldOptions DEMO_OPTIONS = null;
    public boolean generateBonusChest() { return false; }
    /**
     * Returns this unchanged; Minecraft returns a copy.
     */
    public WorldOptions withBonusChest(boolean generateBonusChest) { return this; }
    public long seed() { return 0; }
}
