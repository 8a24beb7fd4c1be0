/*
 * Declares state that a common packet listener shares with the Bukkit layer: a
 * processed-disconnect flag, the server, the player with its CraftPlayer view, and a disconnected
 * check.
 */
package com.dorteza.silkard.injected.server.network;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.bukkit.craftbukkit.entity.CraftPlayer;

/**
 * Every default throws ContextStateException until a mixin on ServerCommonPacketListenerImpl overrides it.
 */
public interface ContextServerCommonPacketListenerImpl {
    default boolean silkard$processedDisconnect() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setProcessedDisconnect(boolean processedDisconnect) {
        throw new ContextStateException("Not implemented");
    }

    default MinecraftServer silkard$server() {
        // Only a getter; this interface gives no way to set the server.
        throw new ContextStateException("Not implemented");
    }

    default ServerPlayer silkard$player() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setPlayer(ServerPlayer player) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Null while the listener has no player.
     */
    default CraftPlayer getCraftPlayer() {
        // A throw rather than null keeps an unoverridden call apart from a listener that has no
        // player yet.
        throw new ContextStateException("Not implemented");
    }

    default boolean isDisconnected() {
        throw new ContextStateException("Not implemented");
    }
}
