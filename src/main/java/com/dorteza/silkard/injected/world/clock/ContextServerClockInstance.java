/*
 * Declares server clock setters for total ticks and partial tick, plus a builder of a
 * ClockNetworkState for one clock holder and one player; all three defaults throw
 * ContextStateException, so an implementer must override each before it is called.
 */
package com.dorteza.silkard.injected.world.clock;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.ClockNetworkState;
import net.minecraft.world.clock.WorldClock;

public interface ContextServerClockInstance {

    default void silkard$totalTicks(long totalTicks) {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$partialTick(float partialTick) {
        throw new ContextStateException("Not implemented");
    }

    default ClockNetworkState silkard$packNetworkState(Holder<WorldClock> holder, ServerPlayer serverPlayer) {
        throw new ContextStateException("Not implemented");
    }

}
