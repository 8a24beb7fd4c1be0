/*
 * Checks how Silkard mirrors registered Minecraft content into Bukkit enums when the server
 * starts. A test mod's items, blocks, potions, particles, entities, menus and stats are registered
 * once for the whole class. Then the mod's initializer runs and SERVER_STARTING is fired, and the
 * tests read back the enum constants that appeared. Other tests drive FabricMenuAPI's
 * inventory-type naming and lookups, the numbering of environments for dimensions, and the Bukkit
 * registry reload, which only acts while a server is set. The registries and enums are static and
 * shared, so constants added by one test remain for the others.
 */
package com.dorteza.silkard.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorteza.silkard.SilkardMod;
import com.dorteza.silkard.util.DynamicEnumUtil;

import java.util.Arrays;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.stats.StatType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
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
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.inventory.CraftInventoryView;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricInjectBukkitTest {

    /**
     * Kept so a test can check that the vanilla pig type maps back to Bukkit's existing PIG
     * constant.
     */
    private static final EntityType<?> PIG = new EntityType<>();
    /**
     * The modded menu type; menus built from it must resolve to TESTMOD_CRATE.
     */
    private static final MenuType<?> CRATE = new MenuType<>();

    private static Identifier mod(String path) {
        return Identifier.fromNamespaceAndPath("testmod", path);
    }

    /**
     * Casts away the registry's element type so any value can be registered under it, and returns
     * that value so the caller can keep it.
     */
    private static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        @SuppressWarnings("unchecked")
        Registry<Object> target = (Registry<Object>) registry;
        return Registry.register(target, id, value);
    }

    /**
     * An anonymous menu of the given type; the lookups below start from the menu's type.
     */
    private static AbstractContainerMenu menu(MenuType<?> type) {
        return new AbstractContainerMenu(type, 1) {
        };
    }

    @BeforeAll
    static void serverStarting() {
        // Only testmod is added as a loaded mod; othermod, used later, is never added.
        FabricLoader.getInstance().addMod("testmod");
        // Vanilla ids are registered too, so tests can check that vanilla names use the path alone
        // and that existing constants such as STONE, APPLE, PIG and COW are reused rather than
        // duplicated.
        register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("stone"), new Item());
        register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("apple"), new Item());
        register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace("pig"), PIG);
        register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace("cow"), new EntityType<>());
        register(BuiltInRegistries.ITEM, mod("ruby"), new Item());
        register(BuiltInRegistries.BLOCK, mod("ruby_block"), new Block());
        register(BuiltInRegistries.POTION, mod("glow"), new Potion());
        register(BuiltInRegistries.PARTICLE_TYPE, mod("spark"), new ParticleType<>());
        register(BuiltInRegistries.ENTITY_TYPE, mod("golem"), new EntityType<>());
        register(BuiltInRegistries.MENU, mod("crate"), CRATE);
        // A stat type over the item registry, expected to appear as a Statistic of type ITEM.
        register(BuiltInRegistries.STAT_TYPE, mod("polished"), new StatType<>(BuiltInRegistries.ITEM));
        register(BuiltInRegistries.CUSTOM_STAT, mod("rubies_found"), mod("rubies_found"));

        // onInitialize must register its listeners before SERVER_STARTING fires; the event is
        // fired here with a null server.
        new SilkardMod().onInitialize();
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(null);
    }

    @Test
    void serverStartingMirrorsModdedContentIntoBukkitEnums() {
        // Modded content is named NAMESPACE_PATH in upper case: testmod:ruby gives TESTMOD_RUBY.
        assertTrue(Material.valueOf("TESTMOD_RUBY").isItem());
        assertTrue(Material.valueOf("TESTMOD_RUBY_BLOCK").isBlock());
        assertEquals(new NamespacedKey("testmod", "glow"), PotionType.valueOf("TESTMOD_GLOW").getKey());
        assertEquals(new NamespacedKey("testmod", "spark"), Particle.valueOf("TESTMOD_SPARK").getKey());
        assertEquals(new NamespacedKey("testmod", "golem"), org.bukkit.entity.EntityType.valueOf("TESTMOD_GOLEM").getKey());
        // A modded inventory type takes its namespace:path id as its default title.
        assertEquals("testmod:crate", InventoryType.valueOf("TESTMOD_CRATE").getDefaultTitle());
        // Statistics, unlike the other enums, drop the namespace: testmod:polished becomes
        // POLISHED, and testmod:rubies_found becomes RUBIES_FOUND.
        assertEquals(Statistic.Type.ITEM, Statistic.valueOf("POLISHED").getType());
        assertEquals(new NamespacedKey("testmod", "rubies_found"), Statistic.valueOf("RUBIES_FOUND").getKey());
        assertSame(org.bukkit.entity.EntityType.PIG, FabricEntityRegistry.bukkit(PIG));
    }

    @Test
    void vanillaNamesComeFromThePathAndExistingConstantsStay() {
        // Spaces and the colon become underscores and the result is upper-cased: "my mod:big
        // thing" gives MY_MOD_BIG_THING.
        assertEquals("MY_MOD_BIG_THING", DynamicEnumUtil.normalizeName("my mod:big thing"));
        assertEquals(NamespacedKey.minecraft("apple"), Material.valueOf("APPLE").getKey());
        // Stone was registered again, yet Material still holds exactly one STONE constant.
        assertEquals(1, Arrays.stream(Material.values()).filter(m -> m.name().equals("STONE")).count());
        assertEquals(new NamespacedKey("minecraft", "cow"), org.bukkit.entity.EntityType.valueOf("COW").getKey());
    }

    @Test
    void inventoryTypeNamesTakeTheNextFreeSuffix() {
        // cr.ate and c.rate both clash with TESTMOD_CRATE once normalized, so each takes the next
        // free numeric suffix, starting at 2.
        MenuType<?> second = register(BuiltInRegistries.MENU, mod("cr.ate"), new MenuType<>());
        MenuType<?> third = register(BuiltInRegistries.MENU, mod("c.rate"), new MenuType<>());
        assertEquals("TESTMOD_CRATE_2", FabricMenuAPI.ensureInventoryType(mod("cr.ate"), second).name());
        assertEquals("TESTMOD_CRATE_3", FabricMenuAPI.ensureInventoryType(mod("c.rate"), third).name());
        // Asking again for an id that already has a constant returns that constant instead of
        // adding TESTMOD_CRATE_4.
        assertSame(InventoryType.valueOf("TESTMOD_CRATE_2"), FabricMenuAPI.ensureInventoryType(mod("cr.ate"), second));
        assertNull(FabricMenuAPI.ensureInventoryType(null, second));
    }

    @Test
    void menuLookupsKnowModdedMenusOnly() {
        // A vanilla menu gets no inventory type and is not modded.
        MenuType<?> vanilla = register(BuiltInRegistries.MENU, Identifier.withDefaultNamespace("generic_9x3"), new MenuType<>());
        // Registered, but under a mod that was never added to the loader, so it gets no inventory
        // type and no mod id.
        MenuType<?> unloaded = register(BuiltInRegistries.MENU, Identifier.fromNamespaceAndPath("othermod", "box"), new MenuType<>());
        AbstractContainerMenu crate = menu(CRATE);
        // The lookup also accepts a Bukkit view that wraps the menu.
        assertSame(InventoryType.valueOf("TESTMOD_CRATE"), FabricMenuAPI.getInventoryType(new CraftInventoryView<>(crate)));
        assertEquals("testmod", FabricMenuAPI.getModId(crate));
        assertNull(FabricMenuAPI.getInventoryType(menu(vanilla)));
        assertFalse(FabricMenuAPI.isModded(menu(vanilla)));
        assertNull(FabricMenuAPI.getInventoryType(menu(unloaded)));
        assertNull(FabricMenuAPI.getModId(menu(unloaded)));
        assertNull(FabricMenuAPI.getInventoryType((AbstractContainerMenu) null));
    }

    @Test
    void environmentsAreNumberedFromTheConstantCountOnce() {
        // A separate dimension registry: overworld is vanilla, and the two modded stems get new
        // constants in registration order.
        MappedRegistry<LevelStem> dimensions = new MappedRegistry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension")));
        register(dimensions, Identifier.withDefaultNamespace("overworld"), new LevelStem());
        register(dimensions, mod("moon"), new LevelStem());
        register(dimensions, mod("mars"), new LevelStem());
        // If there were 4 constants before the call, moon would get id 3 and mars id 4.
        int before = World.Environment.values().length;
        FabricInjectBukkit.addEnumEnvironment(dimensions);
        assertEquals(before - 1, World.Environment.valueOf("TESTMOD_MOON").getId());
        assertEquals(before, World.Environment.valueOf("TESTMOD_MARS").getId());
        // The environment map is keyed by a dimension ResourceKey built from the stem's id.
        assertSame(World.Environment.valueOf("TESTMOD_MARS"), FabricInjectBukkit.environment.get(ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension")), mod("mars"))));
        FabricInjectBukkit.addEnumEnvironment(dimensions);
        // The second call added nothing: the total grew by exactly two across both calls.
        assertEquals(before + 2, World.Environment.values().length);
    }

    @Test
    void bukkitRegistriesReloadOnlyWithAServer() {
        // Registry.MATERIAL only learns a new material's key when it is reloaded.
        NamespacedKey key = new NamespacedKey("testmod", "sapphire");
        assertNull(org.bukkit.Registry.MATERIAL.get(key));
        Material sapphire = Material.addMaterial("TESTMOD_SAPPHIRE", 90, false, true, key);
        // With no server set, the reload does nothing, so the key stays unknown.
        Bukkit.setServer(null);
        FabricInjectBukkit.reloadBukkitRegistries();
        assertNull(org.bukkit.Registry.MATERIAL.get(key));
        Bukkit.setServer(new CraftServer());
        FabricInjectBukkit.reloadBukkitRegistries();
        assertSame(sapphire, org.bukkit.Registry.MATERIAL.get(sapphire.getKey()));
    }
}
