/*
 * Gives each entity its Bukkit side: the CraftEntity wrapper, removal that records an
 * EntityRemoveEvent cause, a validity flag, a maximum air value and the portal event call.
 * silkard$superRemove exists so that a subclass that overrides remove(reason, cause) can still
 * reach the base version.
 */
package com.dorteza.silkard.injected.world.entity;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.Entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.craftbukkit.event.CraftPortalEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Every default throws ContextStateException until a mixin on Entity overrides it.
 */
public interface ContextEntity {
    /**
     * The Bukkit wrapper of this entity. It is also a CommandSender, so command sources
     * can hand it out as their sender.
     */
    default CraftEntity getBukkitEntity() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Like discard(), but the removal carries a Bukkit cause. The cause may be null.
     */
    default void discard(EntityRemoveEvent.Cause cause) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Pairs the vanilla RemovalReason with the Bukkit cause reported for the removal.
     */
    default void remove(Entity.RemovalReason reason, EntityRemoveEvent.Cause cause) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Runs Entity's own remove(reason, cause), for subclasses that override it and still
     * need the base removal.
     */
    default void silkard$superRemove(Entity.RemovalReason reason, EntityRemoveEvent.Cause cause) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Maximum air as read by Bukkit code; no setter is declared here.
     */
    default int silkard_maxAirTicks() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * True while the entity is in a level.
     */
    default boolean silkard_valid() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Fires the portal event for a move to exit. Returns null when the move is cancelled.
     */
    default CraftPortalEvent callPortalEvent(Entity entity, Location exit, PlayerTeleportEvent.TeleportCause cause, int searchRadius, int creationRadius) {
        // entity is the one moving; callers must check for null before using the returned event.
        throw new ContextStateException("Not implemented");
    }
}
