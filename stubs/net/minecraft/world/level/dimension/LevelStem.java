// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.dimension;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class LevelStem {
    private static final ResourceKey<Registry<LevelStem>> REGISTRY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension"));
    public static final ResourceKey<LevelStem> OVERWORLD = ResourceKey.create(REGISTRY, Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<LevelStem> NETHER = ResourceKey.create(REGISTRY, Identifier.withDefaultNamespace("the_nether"));
    public static final ResourceKey<LevelStem> END = ResourceKey.create(REGISTRY, Identifier.withDefaultNamespace("the_end"));
    /**
     * Always null here; in Minecraft this is the stem's dimension type holder, never null.
     */
    public net.minecraft.core.Holder<DimensionType> type() { return null; }
}
