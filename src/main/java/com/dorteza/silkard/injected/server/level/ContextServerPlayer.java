/*
 * Declares the extra player state and hooks the Bukkit layer needs on a server player. These
 * include respawn and spawn-point changes with Bukkit causes, forced moves, death reset values,
 * list name and order, locale, personal time and weather, compass target and display name. It
 * extends ContextPlayer and narrows getBukkitEntity to CraftPlayer. Most state is a get and set
 * pair, named silkard$x with silkard$setX or as two overloads of one name. Every default throws,
 * so a pair works only when the overriding class supplies both halves.
 */
package com.dorteza.silkard.injected.server.level;

import com.dorteza.silkard.injected.world.entity.player.ContextPlayer;
import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;

import org.bukkit.Location;
import org.bukkit.WeatherType;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerSpawnChangeEvent;

/**
 * Every default throws ContextStateException until a mixin on ServerPlayer overrides it.
 */
public interface ContextServerPlayer extends ContextPlayer {
    /**
     * Narrows the return type to CraftPlayer so callers need no cast.
     */
    @Override
    default CraftPlayer getBukkitEntity() {
        // Java accepts this covariant return only because CraftPlayer is a subtype of the type
        // ContextPlayer declares.
        throw new ContextStateException("Not implemented");
    }

    default void setRespawnPosition(ServerPlayer.RespawnConfig respawnConfig, boolean showMessage, PlayerSpawnChangeEvent.Cause cause) {
        // Takes the vanilla respawn config together with a Bukkit cause, so each caller states why
        // the spawn point changes.
        throw new ContextStateException("Not implemented");
    }

    default TeleportTransition findRespawnPositionAndUseSpawnBlock(boolean consumeSpawnBlock, TeleportTransition.PostTeleportTransition postTeleportTransition, PlayerRespawnEvent.RespawnReason reason) {
        throw new ContextStateException("Not implemented");
    }

    default void spawnIn(Level level, boolean keepSpawnBlock) {
        throw new ContextStateException("Not implemented");
    }

    default void forceSetPositionRotation(double x, double y, double z, float yaw, float pitch) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Resets health, food, experience and effects after death, keeping what keepLevel says.
     */
    default void reset() {
        throw new ContextStateException("Not implemented");
    }

    default int nextContainerCounterInt() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$transferCookieConnection(CraftPlayer.TransferCookieConnection transferCookieConnection) {
        throw new ContextStateException("Not implemented");
    }

    default CraftPlayer.TransferCookieConnection silkard$transferCookieConnection() {
        throw new ContextStateException("Not implemented");
    }

    default boolean silkard$sentListPacket() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setSentListPacket(boolean sentListPacket) {
        throw new ContextStateException("Not implemented");
    }

    default String silkard$kickLeaveMessage() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setKickLeaveMessage(String kickLeaveMessage) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Only a getter exists for this flag, so it is set solely inside the overriding class.
     */
    default boolean silkard$initialized() {
        throw new ContextStateException("Not implemented");
    }

    default String silkard$locale() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setLocale(String locale) {
        throw new ContextStateException("Not implemented");
    }

    default long silkard$timeOffset() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * The offset is a long, like world time, so getPlayerTime can combine the two without
     * narrowing.
     */
    default void silkard$timeOffset(long timeOffset) {
        throw new ContextStateException("Not implemented");
    }

    default boolean silkard$relativeTime() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$relativeTime(boolean relativeTime) {
        throw new ContextStateException("Not implemented");
    }

    default Component silkard$listName() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$listName(Component listName) {
        throw new ContextStateException("Not implemented");
    }

    default int silkard$listOrder() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$listOrder(int listOrder) {
        throw new ContextStateException("Not implemented");
    }

    default int silkard$newExp() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$newExp(int newExp) {
        throw new ContextStateException("Not implemented");
    }

    default int silkard$newLevel() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$newLevel(int newLevel) {
        throw new ContextStateException("Not implemented");
    }

    default int silkard$newTotalExp() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$newTotalExp(int newTotalExp) {
        throw new ContextStateException("Not implemented");
    }

    default boolean silkard$keepLevel() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$keepLevel(boolean keepLevel) {
        throw new ContextStateException("Not implemented");
    }

    default double silkard$maxHealthCache() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$maxHealthCache(double maxHealthCache) {
        throw new ContextStateException("Not implemented");
    }

    default boolean silkard$joining() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setJoining(boolean joining) {
        throw new ContextStateException("Not implemented");
    }

    default Integer silkard$clientViewDistance() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * A boxed Integer, so the stored value may be null, unlike the int fields here; a caller that
     * unboxes it must check first.
     */
    default void silkard$setClientViewDistance(Integer clientViewDistance) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * The player's own time, from the world time and the player's offset.
     */
    default long getPlayerTime(long worldTime) {
        // The world time comes in as an argument, so the same offset gives a different result as
        // the world clock advances.
        throw new ContextStateException("Not implemented");
    }

    default WeatherType getPlayerWeather() {
        throw new ContextStateException("Not implemented");
    }

    default void setPlayerWeather(WeatherType type, boolean plugin) {
        throw new ContextStateException("Not implemented");
    }

    default void updateWeather(float oldRain, float newRain, float oldThunder, float newThunder) {
        throw new ContextStateException("Not implemented");
    }

    default void tickWeather() {
        throw new ContextStateException("Not implemented");
    }

    default void resetPlayerWeather() {
        throw new ContextStateException("Not implemented");
    }

    default boolean silkard$isImmobile() {
        // Read-only here, so immobility is decided inside the overriding class.
        throw new ContextStateException("Not implemented");
    }

    default Location silkard$compassTarget() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$compassTarget(Location compassTarget) {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$triggerDimensionChangeTriggers(ServerLevel fromWorld) {
        // Takes the world the player left, which the player's current level cannot supply.
        throw new ContextStateException("Not implemented");
    }

    default String silkard$displayName() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$displayName(String displayName) {
        // A plain String, kept apart from the Component held by silkard$listName.
        throw new ContextStateException("Not implemented");
    }
}
