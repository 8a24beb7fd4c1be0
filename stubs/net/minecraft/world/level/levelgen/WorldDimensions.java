// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Lifecycle;

import net.minecraft.core.Registry;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.storage.PrimaryLevelData;

public class WorldDimensions {
    /**
     * Returns null here; Minecraft builds the complete dimension set.
     */
    public Complete bake(Registry<LevelStem> registry) { return null; }
    public record Complete(Registry<LevelStem> dimensions, PrimaryLevelData.SpecialWorldProperty specialWorldProperty) {
        public Lifecycle lifecycle() { return null; }
    }
}
