/*
 * Holds one Bukkit bed-enter result per BedSleepingProblem, written by silkard$setBukkit and read
 * by bukkit().
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.player;

import com.dorteza.silkard.injected.world.entity.player.ContextPlayerBedSleepingProblem;

import net.minecraft.world.entity.player.Player;

import org.bukkit.event.player.PlayerBedEnterEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Carries the Bukkit bed-enter result that MixinBedRule attaches to each problem it builds.
 */
@Mixin(Player.BedSleepingProblem.class)
public class MixinPlayer$BedSleepingProblem implements ContextPlayerBedSleepingProblem {

    /**
     * Null for a problem that no bed rule made.
     */
    @Unique private PlayerBedEnterEvent.BedEnterResult silkard$bukkit;

    /**
     * Returned as stored, with no fallback when nothing was set.
     */
    @Override
    public PlayerBedEnterEvent.BedEnterResult bukkit() {
        return this.silkard$bukkit;
    }

    @Override
    public void silkard$setBukkit(PlayerBedEnterEvent.BedEnterResult bukkit) {
        // Each call replaces the previous value; null is accepted and makes bukkit() return null.
        this.silkard$bukkit = bukkit;
    }
}
