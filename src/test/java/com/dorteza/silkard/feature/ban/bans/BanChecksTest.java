/*
 * Drives each ban check against a bans.yml written fresh into a temporary config folder before
 * every test. The matching switches in SilkardConfig are turned on, and stone and air are linked
 * to plain items through CraftMagicNumbers. For blocks, enchantments, entities, NBT and worlds,
 * each check is tried with a listed id, an unlisted id, the exempt cases and the switch turned
 * off. Helpers at the end build minimal block states, enchantment holders, registered entity types
 * and living entities that can carry an npc mark.
 */
package com.dorteza.silkard.feature.ban.bans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorteza.silkard.FakeSender;
import com.dorteza.silkard.SilkardConfig;
import com.dorteza.silkard.feature.ban.BanConfig;
import com.dorteza.silkard.feature.ban.BanType;
import com.dorteza.silkard.util.I18n;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.craftbukkit.util.CraftMagicNumbers;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BanChecksTest {

    /**
     * STONE and AIR are separate Item instances; setUp maps them to Material so a block's key can
     * be found from its item.
     */
    static final Enchantment SHARPNESS = Enchantment.getByKey(NamespacedKey.minecraft("sharpness"));
    static final Item STONE = new Item();
    static final Item AIR = new Item();
    /**
     * Kept so the world test can reread bans.yml from disk.
     */
    Path dir;

    @BeforeEach
    void setUp(@TempDir Path dir) throws Exception {
        this.dir = dir;
        FabricLoader.getInstance().setConfigDir(dir);
        Files.createDirectories(dir.resolve("silkard"));
        Files.writeString(dir.resolve("silkard/bans.yml"), """
                block: ["minecraft:stone", "minecraft:air"]
                enchantment: ["minecraft:sharpness"]
                entity: ["mod:ghost"]
                world: ["minecraft:the_end"]
                nbt: {"minecraft:stone": ["minecraft:sharpness"]}
                """);
        // Loads the file just written into the ban lists that the checks read.
        BanConfig.load();
        // An empty yml leaves bans.world unset until the world test sets it.
        SilkardConfig.yml = new YamlConfiguration();
        SilkardConfig.ban_block_enable = SilkardConfig.ban_enchantment_enable = SilkardConfig.ban_entity_enable = true;
        SilkardConfig.no_vanilla_entity_enable = true;
        // With the vanilla entity ban on and only pig whitelisted, every other minecraft entity
        // counts as banned.
        SilkardConfig.no_vanilla_entity_whitelist = List.of("minecraft:pig");
        CraftMagicNumbers.ITEM_MATERIAL.put(STONE, Material.STONE);
        CraftMagicNumbers.ITEM_MATERIAL.put(AIR, Material.AIR);
        CraftMagicNumbers.MATERIAL_ITEM.put(Material.STONE, STONE);
    }

    @Test
    void blocksByKeyButNeverAir() {
        // Stone is listed and its state is not air, so it is banned.
        assertTrue(BanBlock.check(state(STONE, false)));
        // Air is listed too, but a state that reports air is never banned.
        assertFalse(BanBlock.check(state(AIR, true)));
        // Entries without a namespace never match.
        BanConfig.getListByType(BanType.BLOCK).set(0, "stone");
        assertFalse(BanBlock.check(state(STONE, false)));
        SilkardConfig.ban_block_enable = false;
        assertFalse(BanBlock.check(state(AIR, false)));
    }

    @Test
    void enchantmentsInEveryForm() {
        ItemStack sword = sharpStone();
        ItemStack looting = new ItemStack(Material.STONE);
        looting.addUnsafeEnchantment(Enchantment.getByKey(NamespacedKey.minecraft("looting")), 3);
        assertTrue(BanEnchantment.check(SHARPNESS));
        // The proxy answers every call with the id string, so the holder is judged by that id
        // alone.
        assertTrue(BanEnchantment.check(holder("minecraft:sharpness")));
        assertFalse(BanEnchantment.check(holder("minecraft:looting")));
        // A stack is banned when it carries any listed enchantment; looting alone or no
        // enchantment is not.
        assertTrue(BanEnchantment.check(sword));
        assertFalse(BanEnchantment.check(looting));
        assertFalse(BanEnchantment.check(new ItemStack(Material.STONE)));
        // NMS copies of the same stacks give the same answers.
        assertTrue(BanEnchantment.check(CraftItemStack.asNMSCopy(sword)));
        assertFalse(BanEnchantment.check(CraftItemStack.asNMSCopy(new ItemStack(Material.STONE))));
        SilkardConfig.ban_enchantment_enable = false;
        assertFalse(BanEnchantment.check(SHARPNESS) || BanEnchantment.check(holder("minecraft:sharpness"))
                || BanEnchantment.check(sword) || BanEnchantment.check(CraftItemStack.asNMSCopy(sword)));
    }

    @Test
    void entitiesByListAndVanillaWhitelist() {
        EntityType<?> ghost = type("mod:ghost");
        EntityType<?> zombie = type("minecraft:zombie");
        assertTrue(BanEntity.check(living(ghost, false)));
        // Zombie is not listed, but it is vanilla and outside the pig whitelist, so it is banned.
        assertTrue(BanEntity.check(living(zombie, false)));
        assertFalse(BanEntity.check(living(type("minecraft:pig"), false)));
        // mod:sprite is neither listed nor vanilla.
        assertFalse(BanEntity.check(living(type("mod:sprite"), false)));
        // Exempt whatever the lists hold: npcs, players, armor stands and non-living entities.
        assertFalse(BanEntity.check(living(ghost, true)));
        assertFalse(BanEntity.check(new ArmorStand(null, null)));
        assertFalse(BanEntity.check(new net.minecraft.world.entity.player.Player((net.minecraft.world.level.Level) null, null) { }));
        assertFalse(BanEntity.check(new Entity(null, null) { }));
        // An empty whitelist turns the vanilla ban off.
        SilkardConfig.no_vanilla_entity_whitelist = List.of();
        assertFalse(BanEntity.check(living(zombie, false)));
        SilkardConfig.ban_entity_enable = false;
        assertFalse(BanEntity.check(living(ghost, false)));
    }

    @Test
    void nbtBySubstringPerItem() {
        // The nbt entry ties minecraft:stone to sharpness: sharp stone matches, plain stone does
        // not.
        assertTrue(BanNbt.check(sharpStone()));
        assertFalse(BanNbt.check(new ItemStack(Material.STONE)));
        ItemStack sharpAir = new ItemStack(Material.AIR);
        sharpAir.addUnsafeEnchantment(SHARPNESS, 1);
        // Air carries sharpness too, but only stone's entry lists it.
        assertFalse(BanNbt.check(sharpAir));
    }

    @Test
    void worldsAndEvents() throws Exception {
        Identifier end = Identifier.parse("minecraft:the_end");
        Identifier overworld = Identifier.parse("minecraft:overworld");
        // CACHE is static and shared, so it is cleared to keep earlier lookups from counting.
        BanWorld.CACHE.clear();
        assertFalse(BanWorld.checkBan(end));
        // With bans.world unset the check answers false and caches nothing.
        assertTrue(BanWorld.CACHE.isEmpty());
        SilkardConfig.yml.set("bans.world", true);
        assertTrue(BanWorld.checkBan(end));
        assertFalse(BanWorld.checkBan(overworld));
        // Once the switch is on, both lookups are cached, banned or not.
        assertEquals(Set.of(end, overworld), BanWorld.CACHE);

        FakeSender admin = new FakeSender(true);
        BanWorld.addBan(admin.as(Player.class), "minecraft:overworld");
        // The second add keeps one entry, yet it still saves and reports the count of 2.
        BanWorld.addBan(admin.as(Player.class), "minecraft:overworld");
        // The new ban applies even though overworld was cached earlier as not banned.
        assertTrue(BanWorld.checkBan(overworld));
        assertEquals(List.of("minecraft:the_end", "minecraft:overworld"), BanConfig.getListByType(BanType.WORLD));
        assertEquals(List.of(I18n.as("ban.saved", "world", 2), I18n.as("ban.saved", "world", 2)), admin.messages);
        // bans.yml is rewritten with the list in insertion order.
        assertEquals(List.of("minecraft:the_end", "minecraft:overworld"),
                YamlConfiguration.loadConfiguration(dir.resolve("silkard/bans.yml").toFile()).getStringList("world"));

        SilkardConfig.doFireTick = SilkardConfig.farmlandTrample = true;
        SilkardConfig.explosion = false;
        // In these cases each event check returns its own flag.
        assertTrue(BanEvents.banFireTick() && BanEvents.banFarmlandTrample());
        assertFalse(BanEvents.banExplosion());
    }

    static ItemStack sharpStone() {
        ItemStack stack = new ItemStack(Material.STONE);
        stack.addUnsafeEnchantment(SHARPNESS, 5);
        return stack;
    }

    /**
     * The block turns into the given item, and isAir is fixed separately, so a listed air key and
     * the air flag can be tested apart.
     */
    static BlockState state(Item item, boolean air) {
        Block block = new Block() {
            @Override public Item asItem() { return item; }
        };
        return new BlockState() {
            @Override public Block getBlock() { return block; }
            @Override public boolean isAir() { return air; }
        };
    }

    @SuppressWarnings("unchecked")
    static Holder<net.minecraft.world.item.enchantment.Enchantment> holder(String id) {
        return (Holder<net.minecraft.world.item.enchantment.Enchantment>) Proxy.newProxyInstance(
                Holder.class.getClassLoader(), new Class<?>[]{Holder.class}, (proxy, method, args) -> id);
    }

    /**
     * Registers a fresh type under id in the shared entity registry, where its key is looked up.
     */
    static EntityType<?> type(String id) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.parse(id), new EntityType<>());
    }

    /**
     * The Bukkit side of the entity gets npc metadata only when npc is true; the value itself is
     * empty.
     */
    static LivingEntity living(EntityType<?> type, boolean npc) {
        CraftEntity bukkit = new CraftEntity(null, null);
        if (npc) bukkit.setMetadata("npc", new MetadataValue() { });
        return new LivingEntity(null, null) {
            @Override public EntityType<?> getType() { return type; }
            @Override public CraftEntity getBukkitEntity() { return bukkit; }
        };
    }
}
