// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.stats.StatType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    /**
     * Each registry starts empty and holds only what Registry.register adds, while Minecraft's are
     * filled with vanilla entries.
     */
    public static final DefaultedRegistry<Item> ITEM = create("item");
    public static final DefaultedRegistry<Block> BLOCK = create("block");
    public static final Registry<Potion> POTION = create("potion");
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = create("particle_type");
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = create("entity_type");
    public static final Registry<MenuType<?>> MENU = create("menu");
    public static final Registry<StatType<?>> STAT_TYPE = create("stat_type");
    public static final Registry<Identifier> CUSTOM_STAT = create("custom_stat");

    private static <T> MappedRegistry<T> create(String name) {
        return new MappedRegistry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name)));
    }
}
