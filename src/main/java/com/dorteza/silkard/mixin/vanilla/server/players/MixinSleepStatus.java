/*
 * Replaces SleepStatus's two sleep checks so that players flagged by ContextPlayer as faux
 * sleeping count toward the sleeper totals. update recounts active non-spectator players and
 * sleeping players into the shadowed fields, then reports whether those totals changed.
 * areEnoughDeepSleeping compares a deep-sleeper count that includes faux sleepers against
 * sleepersNeeded. Both checks also require at least one player who is really sleeping, so faux
 * sleepers alone never satisfy either check.
 */
package com.dorteza.silkard.mixin.vanilla.server.players;

import com.dorteza.silkard.injected.world.entity.player.ContextPlayer;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.SleepStatus;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(SleepStatus.class)
public class MixinSleepStatus {

    @Shadow private int activePlayers;

    @Shadow private int sleepingPlayers;

    @Shadow public int sleepersNeeded(int pPercentage) {
        throw new AssertionError();
    }

    /**
     * @reason add support for fauxSleeping
     */
    @Overwrite
    public boolean areEnoughDeepSleeping(int pPercentage, List<ServerPlayer> pPlayers) {
        // A player is counted once if they have slept long enough or are faux sleeping; the stream
        // count is a long, so it is cast to int.
        int deepSleepingPlayers = (int)pPlayers.stream().filter(player -> player.isSleepingLongEnough() || ((ContextPlayer)player).silkard$fauxSleeping()).count();
        boolean anyDeepSleeping = pPlayers.stream().anyMatch(Player::isSleepingLongEnough);
        // Example: three players, one asleep long enough and one faux sleeping, with
        // sleepersNeeded returning 2. The count is 2 and anyDeepSleeping is true, so the result is
        // true. If the real sleeper wakes, the result is false even if two players are faux
        // sleeping.
        return anyDeepSleeping && deepSleepingPlayers >= this.sleepersNeeded(pPercentage);
    }

    /**
     * @reason add support for fauxSleeping
     */
    @Overwrite
    public boolean update(List<ServerPlayer> pPlayers) {
        // The previous totals are saved before both fields are reset, so the return value can tell
        // whether the recount changed anything.
        int oldActivePlayers = this.activePlayers;
        int oldSleepingPlayers = this.sleepingPlayers;
        this.activePlayers = 0;
        this.sleepingPlayers = 0;
        boolean anySleeping = false;

        for (ServerPlayer serverplayer : pPlayers) {
            if (!serverplayer.isSpectator()) {
                ++this.activePlayers;
                // Faux sleepers count as sleeping, while anySleeping below is set only by real sleep.
                if (serverplayer.isSleeping() || ((ContextPlayer)serverplayer).silkard$fauxSleeping()) {
                    ++this.sleepingPlayers;
                }

                if (serverplayer.isSleeping()) {
                    anySleeping = true;
                }
            }
        }

        // This is true only when someone is really asleep, a sleeping count is nonzero before or
        // after the recount, and at least one of the two totals differs; an identical recount
        // returns false.
        return anySleeping && (oldSleepingPlayers > 0 || this.sleepingPlayers > 0) && (oldActivePlayers != this.activePlayers || oldSleepingPlayers != this.sleepingPlayers);
    }
}
