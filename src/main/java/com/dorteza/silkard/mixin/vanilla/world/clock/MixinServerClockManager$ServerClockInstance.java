/*
 * Adds setters for a world clock's tick counters and builds the per-player clock state sent to
 * clients. A player can see a time of their own on the dimension's default clock, and the clock
 * reads as paused when the level stops time from advancing.
 */
package com.dorteza.silkard.mixin.vanilla.world.clock;

import com.dorteza.silkard.injected.server.level.ContextServerPlayer;
import com.dorteza.silkard.injected.world.clock.ContextServerClockInstance;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.ClockNetworkState;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ServerClockManager.ServerClockInstance.class)
public abstract class MixinServerClockManager$ServerClockInstance implements ContextServerClockInstance {

    // @formatter:off
    @Shadow private long totalTicks;
    @Shadow private float partialTick;
    @Shadow public abstract boolean isPaused();
    @Shadow public abstract float rate();
    // @formatter:on

    @Override
    public void silkard$totalTicks(long totalTicks) {
        // Writes the shadowed field directly, so no packet is sent and nothing is marked dirty
        // here.
        this.totalTicks = totalTicks;
    }

    @Override
    public void silkard$partialTick(float partialTick) {
        this.partialTick = partialTick;
    }

    @Override
    public ClockNetworkState silkard$packNetworkState(Holder<WorldClock> clock, ServerPlayer player) {
        var advanceTime = player.level().getGameRules().get(GameRules.ADVANCE_TIME);
        // Either the clock's own pause or ADVANCE_TIME being false freezes the client, because the
        // rate is then sent as 0.
        boolean paused = this.isPaused() || !advanceTime;
        // False when the dimension has no default clock, or when it has one that is a different
        // clock.
        boolean defaultClock = player.level().dimensionType().defaultClock().map(clock::is).orElse(false);
        // Only the default clock uses the player's own time, worked out from the server's ticks;
        // any other clock sends the shared count unchanged.
        long totalTicks = defaultClock ? ((ContextServerPlayer) player).getPlayerTime(this.totalTicks) : this.totalTicks;
        return new ClockNetworkState(totalTicks, this.partialTick, paused ? 0.0F : this.rate());
    }
}
