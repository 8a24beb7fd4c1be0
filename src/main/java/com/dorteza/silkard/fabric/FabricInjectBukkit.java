/*
 * Mirrors entries from the game's built-in registries into Bukkit enums and lookup tables at
 * startup, so content outside the minecraft namespace, and vanilla values Bukkit lacks, get
 * Bukkit-side constants. init runs the passes in a fixed order: items, blocks, potions, particles,
 * entities, menus, statistics, spawn categories, poses, then recipe book types. It reloads
 * Bukkit's SimpleRegistry fields last. New constants are created through DynamicEnumUtil and
 * recorded in CraftMagicNumbers, CraftStatistic and the static maps here. Dimensions are handled
 * separately by addEnumEnvironment, which takes a registry from its caller.
 */
package com.dorteza.silkard.fabric;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableMap;
import com.dorteza.silkard.SilkardMod;
import com.dorteza.silkard.util.DynamicEnumUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.stats.StatType;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.dimension.LevelStem;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.craftbukkit.CraftStatistic;
import org.bukkit.craftbukkit.util.CraftMagicNumbers;
import org.bukkit.craftbukkit.util.CraftNamespacedKey;
import org.bukkit.entity.Entity;
import org.bukkit.entity.SpawnCategory;
import org.bukkit.entity.Villager;
import org.bukkit.event.player.PlayerRecipeBookSettingsChangeEvent;
import org.bukkit.potion.PotionType;

public class FabricInjectBukkit {

    /**
     * Mutable copy of CraftStatistic's table; addStatistic extends it and then installs it back
     * into CraftStatistic.statistics.
     */
    private static final BiMap<Identifier, Statistic> STATISTICS = HashBiMap.create(CraftStatistic.statistics);
    /**
     * Maps a dimension key to an Environment and is seeded with the three vanilla dimensions;
     * addEnumEnvironment adds entries here and in environment0 together, so the two maps stay
     * inverses of each other.
     */
    public static final BiMap<ResourceKey<LevelStem>, World.Environment> environment = HashBiMap.create(ImmutableMap.<ResourceKey<LevelStem>, World.Environment>builder()
        .put(LevelStem.OVERWORLD, World.Environment.NORMAL)
        .put(LevelStem.NETHER, World.Environment.NETHER)
        .put(LevelStem.END, World.Environment.THE_END)
        .build());
    public static final BiMap<World.Environment, ResourceKey<LevelStem>> environment0 = HashBiMap.create(ImmutableMap.<World.Environment, ResourceKey<LevelStem>>builder()
        .put(World.Environment.NORMAL, LevelStem.OVERWORLD)
        .put(World.Environment.NETHER, LevelStem.NETHER)
        .put(World.Environment.THE_END, LevelStem.END)
        .build());
    public static final Map<Villager.Profession, Identifier> profession = new HashMap<>();

    public static void init() {
        addEnumMaterialInItems();
        addEnumMaterialsInBlocks();
        addEnumEffectAndPotion();
        addEnumParticle();
        addEnumEntity();
        addEnumMenuType();
        addStatistic();
        loadSpawnCategory();
        addPose();
        addModRecipeBookType();
        // Runs last so that every enum constant added above exists before the registries reload.
        reloadBukkitRegistries();
    }

    /**
     * For mod ids the full namespace:path string is normalized, while minecraft ids use only the
     * path, so a mod entry that shares a vanilla path still gets a distinct name.
     */
    private static String getMaterialName(Identifier resourceLocation, boolean isMod) {
        return isMod ? DynamicEnumUtil.normalizeName(resourceLocation.toString()) : DynamicEnumUtil.normalizeName(resourceLocation.getPath());
    }

    public static void addEnumMaterialInItems() {
        DefaultedRegistry<Item> registry = BuiltInRegistries.ITEM;
        // Snapshot of the existing Material names, taken before the loop; materials added during
        // this pass are not in it.
        List<String> materials = new ArrayList<>(Arrays.stream(Material.values()).map(Enum::name).toList());
        int count = 0;
        for (Item item : registry) {
            Identifier resourceLocation = registry.getKey(item);
            boolean isMod = isMods(resourceLocation);
            String materialName = getMaterialName(resourceLocation, isMod);

            // Mod items are always offered to addMaterial, and a minecraft item only when no
            // Material already has its name. A null result is not counted and leaves
            // CraftMagicNumbers untouched.
            if (isMod || !materials.contains(materialName)) {
                int id = Item.getId(item);
                Material material = Material.addMaterial(materialName, id, false, true, CraftNamespacedKey.fromMinecraft(resourceLocation));
                if (material != null) {
                    CraftMagicNumbers.ITEM_MATERIAL.put(item, material);
                    CraftMagicNumbers.MATERIAL_ITEM.put(material, item);
                    count++;
                }
            }
        }
        materials.clear();
        if (count > 0) {
            SilkardMod.LOGGER.info("Registered {} mod Item(s) as Bukkit Material", count);
        }
    }

    public static void addEnumMaterialsInBlocks() {
        DefaultedRegistry<Block> registry = BuiltInRegistries.BLOCK;
        // This snapshot is taken after the item pass, so it includes the Materials just added for
        // items. A minecraft block whose name matches one of them is skipped here, while mod
        // blocks are always offered.
        List<String> materials = new ArrayList<>(Arrays.stream(Material.values()).map(Enum::name).toList());
        int count = 0;
        for (Block block : registry) {
            Identifier resourceLocation = registry.getKey(block);
            boolean isMod = isMods(resourceLocation);
            String materialName = getMaterialName(resourceLocation, isMod);

            if (isMod || !materials.contains(materialName)) {
                // The Material id is the id of the block's item form, and the two boolean flags
                // passed to addMaterial are the reverse of those in the item pass.
                int id = Item.getId(block.asItem());
                Item.byId(id);
                Material material = Material.addMaterial(materialName, id, true, false, CraftNamespacedKey.fromMinecraft(resourceLocation));
                if (material != null) {
                    CraftMagicNumbers.BLOCK_MATERIAL.put(block, material);
                    CraftMagicNumbers.MATERIAL_BLOCK.put(material, block);
                    count++;
                }
            }
        }
        materials.clear();
        if (count > 0) {
            SilkardMod.LOGGER.info("Registered {} mod Block(s) as Bukkit Material", count);
        }
    }

    public static void addEnumEffectAndPotion() {
        Registry<Potion> registry = BuiltInRegistries.POTION;
        int count = 0;
        for (Potion potion : registry) {
            Identifier resourceLocation = registry.getKey(potion);

            // Potions without a registry key are skipped.
            if (resourceLocation != null) {
                String name = DynamicEnumUtil.normalizeName(resourceLocation.toString());

                // Only mod potions are considered. PotionType.valueOf throws when no constant has
                // the name, and only then is a new constant added with the potion's key.
                if (isMods(resourceLocation)) {
                    try {
                        PotionType.valueOf(name);
                    } catch (Exception e) {
                        PotionType potionType = DynamicEnumUtil.addEnum(PotionType.class, name, List.of(NamespacedKey.class), List.of(CraftNamespacedKey.fromMinecraft(resourceLocation)));
                        if (potionType != null) {
                            count++;
                        }
                    }
                }
            }
        }
        if (count > 0) {
            SilkardMod.LOGGER.info("Registered {} mod Potion(s) as Bukkit PotionType", count);
        }
    }

    public static void addEnumParticle() {
        Registry<ParticleType<?>> registry = BuiltInRegistries.PARTICLE_TYPE;
        int count = 0;
        for (ParticleType<?> particleType : registry) {
            Identifier resourceLocation = registry.getKey(particleType);
            String name = DynamicEnumUtil.normalizeName(resourceLocation.toString());

            // Every non-minecraft particle is added with no check for an existing constant; its
            // path is the constructor argument, and hookModParticle receives the full identifier.
            if (!resourceLocation.getNamespace().equals("minecraft")) {
                Particle particle = DynamicEnumUtil.addEnum(Particle.class, name, List.of(String.class), List.of(resourceLocation.getPath()));
                if (particle != null) {
                    particle.hookModParticle(resourceLocation);
                    count++;
                }
            }
        }
        if (count > 0) {
            SilkardMod.LOGGER.info("Registered {} mod ParticleType(s) as Bukkit Particle", count);
        }
    }

    /**
     * Not part of init; this takes the dimension registry from its caller. Keys already in
     * environment are left alone, and each new key gets a constant plus an entry in both maps. id
     * starts at the current number of Environment constants and goes up by one per added key, and
     * each constant receives id - 1. With 4 existing constants, the first two new ones get 3 and
     * 4.
     */
    public static void addEnumEnvironment(Registry<LevelStem> registry) {
        int id = World.Environment.values().length;
        int count = 0;
        for (Map.Entry<ResourceKey<LevelStem>, LevelStem> entry : registry.entrySet()) {
            ResourceKey<LevelStem> resourceKey = entry.getKey();
            World.Environment environmentType = environment.get(resourceKey);
            if (environmentType == null) {
                String name = DynamicEnumUtil.normalizeName(resourceKey.identifier().toString());
                environmentType = DynamicEnumUtil.addEnum(World.Environment.class, name, List.of(int.class), List.of(id - 1));
                environment.put(resourceKey, environmentType);
                environment0.put(environmentType, resourceKey);
                count++;
                id++;
            }
        }
        if (count > 0) {
            SilkardMod.LOGGER.info("Registered {} mod DimensionType(s) as Bukkit Environment", count);
        }
    }

    public static void addEnumEntity() {
        DefaultedRegistry<EntityType<?>> registry = BuiltInRegistries.ENTITY_TYPE;
        // Immutable snapshot of the Bukkit EntityType names; entities added in this loop do not
        // join it.
        List<String> entityTypeNames = Arrays.stream(org.bukkit.entity.EntityType.values()).map(Enum::name).toList();
        int modCount = 0, vanillaKeyCount = 0;
        for (EntityType<?> entity : registry) {
            Identifier resourceLocation = registry.getKey(entity);
            if (resourceLocation == null) {
                continue;
            }
            boolean isMod = isMods(resourceLocation);
            String entityName = getMaterialName(resourceLocation, isMod);
            // There are three cases. Mod entities always get a new constant. Minecraft entities
            // whose name Bukkit lacks also get one, but are counted separately. Minecraft entities
            // that Bukkit already has are only recorded in FabricEntityRegistry, under their
            // normalized path and existing constant.
            if (isMod) {
                // The type id is the String hash of the name, so it can be negative when the hash
                // wraps past the int range, and two names can share it.
                int typeId = entityName.hashCode();
                org.bukkit.entity.EntityType bukkitType = DynamicEnumUtil.addEnum(org.bukkit.entity.EntityType.class, entityName,
                    List.of(String.class, Class.class, int.class, boolean.class), List.of(entityName.toLowerCase(), Entity.class, typeId, false));
                if (bukkitType != null) {
                    bukkitType.hookForgeEntity(resourceLocation, entity);
                    modCount++;
                }
            } else if (!entityTypeNames.contains(entityName)) {
                int typeId = entityName.hashCode();
                org.bukkit.entity.EntityType bukkitType = DynamicEnumUtil.addEnum(org.bukkit.entity.EntityType.class, entityName,
                    List.of(String.class, Class.class, int.class, boolean.class), List.of(entityName.toLowerCase(), Entity.class, typeId, false));
                if (bukkitType != null) {
                    bukkitType.hookForgeEntity(resourceLocation, entity);
                    vanillaKeyCount++;
                }
            } else {
                FabricEntityRegistry.register(entity, DynamicEnumUtil.normalizeName(resourceLocation.getPath()), org.bukkit.entity.EntityType.valueOf(entityName));
            }
        }
        if (modCount > 0) {
            SilkardMod.LOGGER.info("Registered {} mod EntityType(s) as Bukkit EntityType", modCount);
        }
        if (vanillaKeyCount > 0) {
            SilkardMod.LOGGER.info("Registered {} minecraft key EntityType(s) as Bukkit EntityType", vanillaKeyCount);
        }
    }

    public static void addEnumMenuType() {
        int count = 0;
        for (MenuType<?> menuType : BuiltInRegistries.MENU) {
            Identifier resourceLocation = BuiltInRegistries.MENU.getKey(menuType);
            if (resourceLocation == null) {
                continue;
            }

            // Ignore vanilla, Fabric and Silkard menus
            String namespace = resourceLocation.getNamespace();
            if (namespace.equals("minecraft") || namespace.equals("fabric") || namespace.equals("silkard")) continue;

            // Only a non-null result from FabricMenuAPI.ensureInventoryType is counted.
            if (FabricMenuAPI.ensureInventoryType(resourceLocation, menuType) != null) {
                count++;
            }
        }
        if (count > 0) {
            SilkardMod.LOGGER.info("Registered {} mod MenuType(s) as Bukkit InventoryType", count);
        }
    }

    public static void addStatistic() {
        Registry<StatType<?>> registry = BuiltInRegistries.STAT_TYPE;
        int statTypeCount = 0;
        for (StatType<?> statType : registry) {
            // CUSTOM is skipped here because its individual stats are walked from CUSTOM_STAT in
            // the second loop.
            if (statType == Stats.CUSTOM) {
                continue;
            }

            Identifier resourceLocation = registry.getKey(statType);
            Statistic statistic = STATISTICS.get(resourceLocation);
            // Only mod stat types with no existing Statistic are added; a minecraft type missing
            // from the table is left out.
            if (statistic == null && isMods(resourceLocation)) {
                String name = DynamicEnumUtil.normalizeName(resourceLocation.getPath());

                // new stat
                Statistic.Type type;
                // The Statistic.Type follows the registry the stat type counts over, compared by
                // identity. A type over ENTITY_TYPE becomes ENTITY, and any registry other than
                // the entity, block and item ones falls back to UNTYPED.
                if (statType.getRegistry() == BuiltInRegistries.ENTITY_TYPE) {
                    type = Statistic.Type.ENTITY;
                } else if (statType.getRegistry() == BuiltInRegistries.BLOCK) {
                    type = Statistic.Type.BLOCK;
                } else if (statType.getRegistry() == BuiltInRegistries.ITEM) {
                    type = Statistic.Type.ITEM;
                } else {
                    type = Statistic.Type.UNTYPED;
                }

                statistic = DynamicEnumUtil.addEnum(Statistic.class, name, List.of(Statistic.Type.class), List.of(type));
                // The key is parsed from the full namespace:path string, while the constant name
                // uses only the path.
                statistic.key = NamespacedKey.fromString(resourceLocation.toString());
                STATISTICS.put(resourceLocation, statistic);

                statTypeCount++;
            }
        }
        int customStatCount = 0;

        for (Identifier resourceLocation : BuiltInRegistries.CUSTOM_STAT) {
            Statistic statistic = STATISTICS.get(resourceLocation);
            if (statistic == null && isMods(resourceLocation)) {
                String name = DynamicEnumUtil.normalizeName(resourceLocation.getPath());

                // Custom stats use the no-argument form of addEnum, unlike the typed constants
                // above.
                statistic = DynamicEnumUtil.addEnum(Statistic.class, name);
                statistic.key = NamespacedKey.fromString(resourceLocation.toString());
                STATISTICS.put(resourceLocation, statistic);

                customStatCount++;
            }
        }
        // Publishes the extended map so that CraftStatistic lookups see the new statistics.
        CraftStatistic.statistics = STATISTICS;
        if (statTypeCount > 0) {
            SilkardMod.LOGGER.info("Registered {} mod StatType(s) as Bukkit Statistic", statTypeCount);
        }
        if (customStatCount > 0) {
            SilkardMod.LOGGER.info("Registered {} mod CustomStat(s) as Bukkit Statistic", customStatCount);
        }
    }

    /**
     * Holds only the categories added by loadSpawnCategory; SpawnCategory constants that already
     * existed have no entry here.
     */
    public static final Map<SpawnCategory, MobCategory> CATEGORYSPAWNMAP = new HashMap<>();

    private static void loadSpawnCategory() {
        Set<String> categories = Arrays.stream(SpawnCategory.values()).map(Enum::name).collect(Collectors.toSet());
        int count = 0;
        for (MobCategory mobCategory : MobCategory.values()) {
            String name = mobCategory.name();
            // Matching is by enum name, so a MobCategory whose name already exists in
            // SpawnCategory is skipped.
            if (!categories.contains(name)) {
                SpawnCategory spawnCategory = DynamicEnumUtil.addEnum(SpawnCategory.class, name);
                CATEGORYSPAWNMAP.put(spawnCategory, mobCategory);
                // The isMods flag marks the constant as one added here.
                spawnCategory.isMods = true;
                count++;
            }
        }
        if (count > 0) {
            SilkardMod.LOGGER.info("Registered {} mod MobCategory(s) as Bukkit SpawnCategory", count);
        }
    }

    private static void addPose() {
        int count = 0;
        for (Pose pose : Pose.values()) {
            // Vanilla poses are told apart by ordinal, not by name: every Pose past ordinal 14 is
            // added with no check for an existing Bukkit constant of that name.
            if (pose.ordinal() > 14) {
                DynamicEnumUtil.addEnum(org.bukkit.entity.Pose.class, pose.name());
                count++;
            }
        }
        if (count > 0) {
            SilkardMod.LOGGER.info("Registered {} mod Pose(s) as Bukkit Pose", count);
        }
    }

    private static void addModRecipeBookType() {
        // Uses the same name matching as spawn categories, but keeps no lookup map; only the count
        // is kept.
        Set<String> types = Arrays.stream(PlayerRecipeBookSettingsChangeEvent.RecipeBookType.values()).map(Enum::name).collect(Collectors.toSet());
        int count = 0;
        for (RecipeBookType type : RecipeBookType.values()) {
            String name = type.name();
            if (!types.contains(name)) {
                DynamicEnumUtil.addEnum(PlayerRecipeBookSettingsChangeEvent.RecipeBookType.class, name);
                count++;
            }
        }
        if (count > 0) {
            SilkardMod.LOGGER.info("Registered {} mod RecipeBookType(s) as Bukkit RecipeBookType", count);
        }
    }

    public static boolean isMods(Identifier resourceLocation) {
        // Null returns false; any namespace other than minecraft, including fabric or silkard,
        // counts as a mod.
        return resourceLocation != null && !resourceLocation.getNamespace().equals("minecraft");
    }

    public static void reloadBukkitRegistries() {
        // Does nothing when no Bukkit server is set yet.
        if (Bukkit.getServer() == null) {
            return;
        }
        try {
            // Reflects over the public fields of org.bukkit.Registry and reloads each static one
            // that holds a SimpleRegistry. Any Throwable ends the loop silently, so later fields
            // are then not reloaded.
            for (Field field : org.bukkit.Registry.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    Object value = field.get(null);
                    if (value instanceof org.bukkit.Registry.SimpleRegistry<?> sr) {
                        sr.reload();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
