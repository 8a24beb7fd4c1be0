// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.levelgen.WorldGenSettings;

public class LevelDataAndDimensions {
    public WorldDataAndGenSettings worldDataAndGenSettings() { return null; }
    public record WorldDataAndGenSettings(WorldData data, WorldGenSettings genSettings) {}
}
