// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.saveddata.SavedDataType;

public class WorldGenSettings {
    public static final SavedDataType<WorldGenSettings> TYPE = new SavedDataType<>();
    public WorldGenSettings(WorldOptions options, WorldDimensions dimensions) {}
    /**
     * Null, not the options passed in.
     */
    public WorldOptions options() { return null; }
}
