// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.core.Registry;
import net.minecraft.world.item.crafting.Recipe;

public final class Registries {
    /**
     * levelStemToLevel and every key give null here, unlike Minecraft's keys.
     */
    public static ResourceKey<Level> levelStemToLevel(ResourceKey<LevelStem> key) { return null; }
    public static final ResourceKey<Registry<Recipe<?>>> RECIPE = null;
    public static final ResourceKey<Registry<LevelStem>> LEVEL_STEM = null;
    public static final ResourceKey<Registry<Level>> DIMENSION = null;
}
