/*
 * Defines a typed handle for a server game rule. Each constant is resolved by getRule from the
 * game-rule registry under a minecraft-namespace key when the interface is first initialized, and
 * its Boolean or Integer type comes only from the field declaration. Deprecated helpers copy out
 * all registered rules or look one up by a string key. Because getRule uses getOrThrow, any key
 * missing from the registry makes initialization of the whole interface fail.
 */
package org.bukkit;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Locale;

import org.bukkit.registry.RegistryAware;
import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GameRule<T> extends Keyed, RegistryAware {
    
    /**
     * No type check happens at lookup: T is inferred from the field's declared type, so a key
     * whose rule holds another type fails only where its values are used.
     */
    GameRule<Boolean> SHOW_ADVANCEMENT_MESSAGES = getRule("show_advancement_messages");
    
    GameRule<Boolean> COMMAND_BLOCK_OUTPUT = getRule("command_block_output");
    
    GameRule<Boolean> PLAYER_MOVEMENT_CHECK = getRule("player_movement_check");
    
    GameRule<Boolean> ELYTRA_MOVEMENT_CHECK = getRule("elytra_movement_check");
    
    GameRule<Boolean> ADVANCE_TIME = getRule("advance_time");
    
    GameRule<Boolean> ENTITY_DROPS = getRule("entity_drops");
    
    GameRule<Boolean> LIMITED_CRAFTING = getRule("limited_crafting");
    
    GameRule<Boolean> MOB_DROPS = getRule("mob_drops");
    
    GameRule<Boolean> PROJECTILES_CAN_BREAK_BLOCKS = getRule("projectiles_can_break_blocks");
    
    GameRule<Boolean> SPAWN_MOBS = getRule("spawn_mobs");
    
    GameRule<Boolean> BLOCK_DROPS = getRule("block_drops");
    
    GameRule<Boolean> ADVANCE_WEATHER = getRule("advance_weather");
    
    /**
     * Like every constant here, the lower-case snake_case argument is the key's path and minecraft
     * is always the namespace.
     */
    GameRule<Boolean> KEEP_INVENTORY = getRule("keep_inventory");
    
    GameRule<Boolean> LOG_ADMIN_COMMANDS = getRule("log_admin_commands");
    
    GameRule<Boolean> MOB_GRIEFING = getRule("mob_griefing");
    
    GameRule<Boolean> NATURAL_HEALTH_REGENERATION = getRule("natural_health_regeneration");
    
    GameRule<Boolean> REDUCED_DEBUG_INFO = getRule("reduced_debug_info");
    
    GameRule<Boolean> SEND_COMMAND_FEEDBACK = getRule("send_command_feedback");
    
    GameRule<Boolean> SHOW_DEATH_MESSAGES = getRule("show_death_messages");
    
    GameRule<Boolean> SPECTATORS_GENERATE_CHUNKS = getRule("spectators_generate_chunks");
    
    GameRule<Boolean> RAIDS = getRule("raids");
    
    GameRule<Boolean> SPAWN_PHANTOMS = getRule("spawn_phantoms");
    
    GameRule<Boolean> IMMEDIATE_RESPAWN = getRule("immediate_respawn");
    
    GameRule<Boolean> DROWNING_DAMAGE = getRule("drowning_damage");
    
    GameRule<Boolean> FALL_DAMAGE = getRule("fall_damage");
    
    GameRule<Boolean> FIRE_DAMAGE = getRule("fire_damage");
    
    GameRule<Boolean> FREEZE_DAMAGE = getRule("freeze_damage");
    
    GameRule<Boolean> SPAWN_PATROLS = getRule("spawn_patrols");
    
    GameRule<Boolean> SPAWN_WANDERING_TRADERS = getRule("spawn_wandering_traders");
    
    GameRule<Boolean> SPAWN_WARDENS = getRule("spawn_wardens");
    
    GameRule<Boolean> FORGIVE_DEAD_PLAYERS = getRule("forgive_dead_players");
    
    GameRule<Boolean> UNIVERSAL_ANGER = getRule("universal_anger");
    
    GameRule<Boolean> BLOCK_EXPLOSION_DROP_DECAY = getRule("block_explosion_drop_decay");
    
    GameRule<Boolean> MOB_EXPLOSION_DROP_DECAY = getRule("mob_explosion_drop_decay");
    
    GameRule<Boolean> TNT_EXPLOSION_DROP_DECAY = getRule("tnt_explosion_drop_decay");
    
    GameRule<Boolean> WATER_SOURCE_CONVERSION = getRule("water_source_conversion");
    
    GameRule<Boolean> LAVA_SOURCE_CONVERSION = getRule("lava_source_conversion");
    
    GameRule<Boolean> GLOBAL_SOUND_EVENTS = getRule("global_sound_events");
    
    GameRule<Boolean> SPREAD_VINES = getRule("spread_vines");
    
    GameRule<Boolean> ENDER_PEARLS_VANISH_ON_DEATH = getRule("ender_pearls_vanish_on_death");
    
    GameRule<Boolean> TNT_EXPLODES = getRule("tnt_explodes");
    
    GameRule<Boolean> LOCATOR_BAR = getRule("locator_bar");
    
    GameRule<Boolean> PVP = getRule("pvp");
    
    GameRule<Boolean> ALLOW_ENTERING_NETHER_USING_PORTALS = getRule("allow_entering_nether_using_portals");
    
    GameRule<Boolean> SPAWN_MONSTERS = getRule("spawn_monsters");
    
    GameRule<Boolean> COMMAND_BLOCKS_WORK = getRule("command_blocks_work");
    
    GameRule<Boolean> SPAWNER_BLOCKS_WORK = getRule("spawner_blocks_work");

    /**
     * Deprecated, but still the Keyed identity; for the constants above it is the
     * minecraft-namespace key built in getRule.
     */
    @Override
    @Deprecated(since = "1.21.11")
    @NotNull
    NamespacedKey getKey();

    @NotNull
    @Deprecated(since = "1.21.11")
    String getName();

    /**
     * Returns Class<T>, so it is Boolean for the flag rules above and Integer for the numeric
     * rules below.
     */
    @NotNull
    Class<T> getType();

    @NotNull
    T getDefaultValue();

    /**
     * The Integer rules are declared after the accessor methods; interface fields still initialize
     * in textual order, all against the same registry.
     */
    GameRule<Integer> RANDOM_TICK_SPEED = getRule("random_tick_speed");
    
    GameRule<Integer> RESPAWN_RADIUS = getRule("respawn_radius");
    
    GameRule<Integer> MAX_ENTITY_CRAMMING = getRule("max_entity_cramming");
    
    GameRule<Integer> MAX_COMMAND_SEQUENCE_LENGTH = getRule("max_command_sequence_length");
    
    GameRule<Integer> MAX_COMMAND_FORKS = getRule("max_command_forks");
    
    GameRule<Integer> MAX_BLOCK_MODIFICATIONS = getRule("max_block_modifications");
    
    GameRule<Integer> PLAYERS_SLEEPING_PERCENTAGE = getRule("players_sleeping_percentage");
    
    GameRule<Integer> MAX_SNOW_ACCUMULATION_HEIGHT = getRule("max_snow_accumulation_height");
    
    GameRule<Integer> PLAYERS_NETHER_PORTAL_DEFAULT_DELAY = getRule("players_nether_portal_default_delay");
    
    GameRule<Integer> PLAYERS_NETHER_PORTAL_CREATIVE_DELAY = getRule("players_nether_portal_creative_delay");
    
    /**
     * Although marked experimental, the lookup below runs unconditionally, so the key must still
     * be registered when the interface initializes.
     */
    @ApiStatus.Experimental
    @MinecraftExperimental(MinecraftExperimental.Requires.MINECART_IMPROVEMENTS)
    GameRule<Integer> MAX_MINECART_SPEED = getRule("max_minecart_speed");
    
    GameRule<Integer> FIRE_SPREAD_RADIUS_AROUND_PLAYER = getRule("fire_spread_radius_around_player");

    /**
     * The key is built in the minecraft namespace, so "pvp" becomes minecraft:pvp; getOrThrow
     * throws rather than returning null for an unregistered key.
     */
    @NotNull
    private static <T> GameRule<T> getRule(@NotNull String key) {
        return Registry.GAME_RULE.getOrThrow(NamespacedKey.minecraft(key));
    }

    
    @Deprecated(since = "1.21.11")
    @NotNull
    static GameRule<?>[] values() {
        // Builds a fresh array on every call in registry iteration order, so callers may modify it
        // without affecting the registry.
        return Lists.newArrayList(Registry.GAME_RULE).toArray(new GameRule<?>[0]);
    }

    
    @Deprecated(since = "1.21.11")
    @Nullable
    static GameRule<?> getByName(@NotNull final String rule) {
        // A null name throws NullPointerException with this message before any lookup.
        Preconditions.checkNotNull(rule, "Rule cannot be null");
        // An empty name returns null without touching the registry; otherwise the name is
        // lower-cased with Locale.ROOT, so "PVP" and "pvp" resolve to the same key.
        return (!rule.isEmpty()) ? Bukkit.getUnsafe().get(Registry.GAME_RULE, NamespacedKey.fromString(rule.toLowerCase(Locale.ROOT))) : null;
    }
    
    
}
