/*
 * Declares the server-side state and hooks the Bukkit layer reads and writes on the vanilla
 * server. These cover the Bukkit server and console, launch options, world loading and the
 * terminal, a task queue, tick and autosave values, and steps that add, remove and set up levels.
 * State mostly comes in get and set pairs: either silkard$x with silkard$setX, or two overloads of
 * one name told apart by the parameter. No default holds any state, so a pair works only when the
 * overriding class supplies both halves.
 */
package com.dorteza.silkard.injected.server;

import com.dorteza.silkard.util.ContextStateException;

import java.util.Optional;
import java.util.Queue;

import joptsimple.OptionSet;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.WorldLoader;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.level.storage.WorldData;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.jline.terminal.Terminal;

/**
 * Every default throws ContextStateException until a mixin on MinecraftServer overrides it.
 */
public interface ContextMinecraftServer {
    /**
     * The Bukkit server, or null before it is created.
     */
    default CraftServer silkard$server() {
        // A throw rather than null keeps an unoverridden call apart from the documented
        // not-yet-created state.
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setServer(CraftServer server) {
        throw new ContextStateException("Not implemented");
    }

    default ConsoleCommandSender silkard_console() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * The setter is its own default, so overriding only the getter leaves this overload throwing.
     */
    default void silkard_console(ConsoleCommandSender console) {
        throw new ContextStateException("Not implemented");
    }

    default OptionSet silkard_options() {
        throw new ContextStateException("Not implemented");
    }

    default WorldLoader.DataLoadContext silkard_worldLoader() {
        throw new ContextStateException("Not implemented");
    }

    default Terminal terminal() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setTerminal(Terminal terminal) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Tasks run on the server thread during the tick.
     */
    default Queue<Runnable> silkard_processQueue() {
        // Only a getter exists, so callers add tasks to the returned queue itself instead of
        // passing a task in.
        throw new ContextStateException("Not implemented");
    }

    /**
     * No setter is declared, so the tick count can only change inside the overriding class.
     */
    default int silkard$currentTick() {
        throw new ContextStateException("Not implemented");
    }

    default int silkard_autosavePeriod() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard_autosavePeriod(int autosavePeriod) {
        throw new ContextStateException("Not implemented");
    }

    default boolean silkard$forceTicks() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$forceTicks(boolean forceTicks) {
        throw new ContextStateException("Not implemented");
    }

    default boolean isDebugging() {
        throw new ContextStateException("Not implemented");
    }

    default boolean hasStopped() {
        throw new ContextStateException("Not implemented");
    }

    default void executeModerately() {
        throw new ContextStateException("Not implemented");
    }

    default Commands vanillaCommandDispatcher() {
        throw new ContextStateException("Not implemented");
    }

    default void handleCustomClickAction(Identifier id, Optional<Tag> payload, ServerPlayer player) {
        throw new ContextStateException("Not implemented");
    }

    default void addLevel(ServerLevel level) {
        throw new ContextStateException("Not implemented");
    }

    default void removeLevel(ServerLevel level) {
        throw new ContextStateException("Not implemented");
    }

    default void prepareLevels(ServerLevel level) {
        throw new ContextStateException("Not implemented");
    }

    default void initWorld(ServerLevel level, ServerLevelData levelData, WorldData saveData, WorldOptions worldOptions) {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setRespawnData(LevelData.RespawnData worldData, ServerLevel world) {
        throw new ContextStateException("Not implemented");
    }

    default ServerLevel silkard$findRespawnDimension(ServerLevel world) {
        throw new ContextStateException("Not implemented");
    }
}
