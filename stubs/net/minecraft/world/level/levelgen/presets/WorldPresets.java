// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.levelgen.WorldDimensions;

public class WorldPresets {
    public static WorldDimensions createNormalWorldDimensions(RegistryAccess registries) { return null; }
}
