/*
 * Drives the world clocks of one bound level and sends a TimeSkipEvent for reasoned changes to
 * that level's default clock. silkard$init must bind the level before tick, getGameTime or any
 * clock change runs, because each of them reads it. Every clock change goes through
 * silkard$modifyClock: it applies the update, may fire the event and correct the ticks, then sends
 * each player their own clock state and marks the data dirty. The three-argument setTotalTicks
 * passes its reason through a field that the redirect in setTotalTicks reads.
 */
package com.dorteza.silkard.mixin.vanilla.world.clock;

import com.dorteza.silkard.injected.world.clock.ContextServerClockInstance;
import com.dorteza.silkard.injected.world.clock.ContextServerClockManager;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.ClockNetworkState;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.saveddata.SavedData;

import org.bukkit.Bukkit;
import org.bukkit.event.world.TimeSkipEvent;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ServerClockManager.class)
public abstract class MixinServerClockManager implements ContextServerClockManager {

    // @formatter:off
    @Shadow private MinecraftServer server;
    @Shadow @Final private Map<Holder<WorldClock>, ServerClockManager.ServerClockInstance> clocks;
    @Shadow public abstract ServerClockManager.ServerClockInstance getInstance(Holder<WorldClock> clock);
    @Shadow public abstract void setTotalTicks(Holder<WorldClock> clock, long count);
    // @formatter:on

    @Unique private ServerLevel silkard$level;
    // Skip reason handed to the redirected modifyClock call inside setTotalTicks
    @Unique private TimeSkipEvent.SkipReason silkard$reason;

    @Override
    public void silkard$init(ServerLevel level) {
        this.silkard$level = level;
    }

    /**
     * Returns false when the dimension declares no default clock.
     */
    @Unique
    private static boolean silkard$isDefaultClock(ServerLevel level, Holder<WorldClock> clock) {
        return level.dimensionType().defaultClock().map(clock::is).orElse(false);
    }

    /**
     * Every clock advances only while ADVANCE_TIME is true; otherwise nothing ticks and nothing is
     * marked dirty.
     */
    @Overwrite
    public void tick() {
        if (this.silkard$level.getGameRules().get(GameRules.ADVANCE_TIME)) {
            this.clocks.values().forEach(ServerClockManager.ServerClockInstance::tick);
            ((SavedData) (Object) this).setDirty();
        }
    }

    @Overwrite
    private long getGameTime() {
        // Game time comes from the bound level, so it follows that level's own counter.
        return this.silkard$level.getGameTime();
    }

    @Overwrite
    private void modifyClock(Holder<WorldClock> clock, Consumer<? super ServerClockManager.ServerClockInstance> updater) {
        // Direct callers give no reason, so no TimeSkipEvent fires for these changes.
        this.silkard$modifyClock(clock, updater, null);
    }

    @Override
    public void setTotalTicks(Holder<WorldClock> clock, long time, TimeSkipEvent.SkipReason reason) {
        // The reason lives only for the nested vanilla call, whose modifyClock redirect reads it.
        this.silkard$reason = reason;
        try {
            this.setTotalTicks(clock, time);
        } finally {
            // Clearing it in finally, even when the call throws, keeps a later plain setTotalTicks
            // from reusing a stale reason.
            this.silkard$reason = null;
        }
    }

    @Unique
    private void silkard$modifyClock(Holder<WorldClock> clock, Consumer<? super ServerClockManager.ServerClockInstance> updater, TimeSkipEvent.SkipReason reason) {
        var instance = this.getInstance(clock);
        long oldValue = instance.totalTicks();
        updater.accept(instance);
        long newValue = instance.totalTicks();

        // The event fires only when the ticks changed, a reason is present and the clock is the
        // level's default one; any other change is kept as the updater left it.
        if (newValue != oldValue && reason != null) {
            if (silkard$isDefaultClock(this.silkard$level, clock)) {
                // Example: going from 1000 to 6000 gives a delta of 5000; if a listener sets the
                // skip amount to 2000 the clock ends at 3000, and if the event is cancelled it
                // goes back to 1000.
                var delta = newValue - oldValue;
                var event = new TimeSkipEvent(this.silkard$level.getWorld(), reason, delta);
                Bukkit.getPluginManager().callEvent(event);
                if (!event.isCancelled()) {
                    ((ContextServerClockInstance) instance).silkard$totalTicks(oldValue + event.getSkipAmount());
                } else {
                    ((ContextServerClockInstance) instance).silkard$totalTicks(oldValue);
                }
            }
        }

        // The state is packed once for each player, since the default clock can show a different
        // time to each one.
        for (ServerPlayer player : this.silkard$level.players()) {
            ClockNetworkState state = ((ContextServerClockInstance) instance).silkard$packNetworkState(clock, player);
            // Each packet carries only the changed clock.
            player.connection.send(new ClientboundSetTimePacket(this.getGameTime(), Map.of(clock, state)));
        }
        ((SavedData) (Object) this).setDirty();
        // Clears the level's cached environment attribute values so later reads within the tick
        // see the new clock state.
        this.silkard$level.environmentAttributes().invalidateTickCache();
    }

    @Redirect(method = "setTotalTicks", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/clock/ServerClockManager;modifyClock(Lnet/minecraft/core/Holder;Ljava/util/function/Consumer;)V"))
    private void silkard$setTotalTicksReason(ServerClockManager instance, Holder<WorldClock> clock, Consumer<? super ServerClockManager.ServerClockInstance> updater) {
        // The reason is null when vanilla setTotalTicks is called directly rather than through the
        // three-argument overload, and then no event fires.
        silkard$modifyClock(clock, updater, this.silkard$reason);
    }

    @Redirect(method = "addTicks", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/clock/ServerClockManager;modifyClock(Lnet/minecraft/core/Holder;Ljava/util/function/Consumer;)V"))
    private void silkard$addTicksReason(ServerClockManager instance, Holder<WorldClock> clock, Consumer<? super ServerClockManager.ServerClockInstance> updater) {
        // Time added by addTicks is reported as a command skip.
        silkard$modifyClock(clock, updater, TimeSkipEvent.SkipReason.COMMAND);
    }

    @Redirect(method = "setPaused", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/clock/ServerClockManager;modifyClock(Lnet/minecraft/core/Holder;Ljava/util/function/Consumer;)V"))
    private void silkard$setPausedReason(ServerClockManager instance, Holder<WorldClock> clock, Consumer<? super ServerClockManager.ServerClockInstance> updater) {
        // Tagged COMMAND, but the event still fires only if the update changes totalTicks.
        silkard$modifyClock(clock, updater, TimeSkipEvent.SkipReason.COMMAND);
    }

    @Redirect(method = "setRate", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/clock/ServerClockManager;modifyClock(Lnet/minecraft/core/Holder;Ljava/util/function/Consumer;)V"))
    private void silkard$setRateReason(ServerClockManager instance, Holder<WorldClock> clock, Consumer<? super ServerClockManager.ServerClockInstance> updater) {
        silkard$modifyClock(clock, updater, TimeSkipEvent.SkipReason.COMMAND);
    }

    @Redirect(method = "moveToTimeMarker", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/clock/ServerClockManager;modifyClock(Lnet/minecraft/core/Holder;Ljava/util/function/Consumer;)V"))
    private void silkard$moveToTimeMarkerReason(ServerClockManager instance, Holder<WorldClock> clock, Consumer<? super ServerClockManager.ServerClockInstance> updater) {
        // Moves to a time marker pass no reason, so no TimeSkipEvent fires for them.
        silkard$modifyClock(clock, updater, null);
    }
}
