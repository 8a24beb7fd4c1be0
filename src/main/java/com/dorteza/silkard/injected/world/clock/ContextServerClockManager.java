/*
 * Adds two calls to the server clock manager: one ties it to its ServerLevel, the other sets a
 * world clock's total ticks and reports the change as a Bukkit TimeSkipEvent with the given
 * reason.
 */
package com.dorteza.silkard.injected.world.clock;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.clock.WorldClock;

import org.bukkit.event.world.TimeSkipEvent;

/**
 * Both defaults throw ContextStateException until a mixin on ServerClockManager overrides them.
 */
public interface ContextServerClockManager {
    /**
     * Binds the manager to its level. It must run before the first tick.
     */
    default void silkard$init(ServerLevel level) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Sets the clock after a TimeSkipEvent with this reason.
     */
    default void setTotalTicks(Holder<WorldClock> clock, long time, TimeSkipEvent.SkipReason reason) {
        // time is the new total tick count for that clock.
        throw new ContextStateException("Not implemented");
    }
}
