// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.dimension;

import java.nio.file.Path;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.Level;

public class DimensionType {
    /**
     * Fixed at 1.0; Minecraft divides the two dimensions' coordinate scales.
     */
    public static Path getStorageFolder(ResourceKey<Level> dimension, Path root) { return root; }
    public Optional<Holder<WorldClock>> defaultClock() { return Optional.empty(); }
    public static double getTeleportationScale(DimensionType from, DimensionType to) { return 1.0; }
}
