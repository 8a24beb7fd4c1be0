// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.data.worldgen.features;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.Feature;

public class TreeFeatures {
    /**
     * Every key is null in this stub, so all of them compare equal, while Minecraft's are distinct
     * configured-feature keys.
     */
    public static final ResourceKey<Feature> OAK = null;
    public static final ResourceKey<Feature> OAK_BEES_005 = null;
    public static final ResourceKey<Feature> HUGE_RED_MUSHROOM = null;
    public static final ResourceKey<Feature> HUGE_BROWN_MUSHROOM = null;
    public static final ResourceKey<Feature> JUNGLE_TREE = null;
    public static final ResourceKey<Feature> JUNGLE_TREE_NO_VINE = null;
    public static final ResourceKey<Feature> PINE = null;
    public static final ResourceKey<Feature> SPRUCE = null;
    public static final ResourceKey<Feature> ACACIA = null;
    public static final ResourceKey<Feature> BIRCH = null;
    public static final ResourceKey<Feature> BIRCH_BEES_005 = null;
    public static final ResourceKey<Feature> SUPER_BIRCH_BEES_0002 = null;
    public static final ResourceKey<Feature> SWAMP_OAK = null;
    public static final ResourceKey<Feature> FANCY_OAK = null;
    public static final ResourceKey<Feature> FANCY_OAK_BEES_005 = null;
    public static final ResourceKey<Feature> JUNGLE_BUSH = null;
    public static final ResourceKey<Feature> DARK_OAK = null;
    public static final ResourceKey<Feature> MEGA_SPRUCE = null;
    public static final ResourceKey<Feature> MEGA_PINE = null;
    public static final ResourceKey<Feature> MEGA_JUNGLE_TREE = null;
    public static final ResourceKey<Feature> AZALEA_TREE = null;
    public static final ResourceKey<Feature> MANGROVE = null;
    public static final ResourceKey<Feature> TALL_MANGROVE = null;
    public static final ResourceKey<Feature> CHERRY = null;
    public static final ResourceKey<Feature> CHERRY_BEES_005 = null;
    public static final ResourceKey<Feature> PALE_OAK = null;
    public static final ResourceKey<Feature> PALE_OAK_BONEMEAL = null;
    public static final ResourceKey<Feature> PALE_OAK_CREAKING = null;
    public static final ResourceKey<Feature> RED_POPLAR = null;
    public static final ResourceKey<Feature> ORANGE_POPLAR = null;
    public static final ResourceKey<Feature> YELLOW_POPLAR = null;
}
