/*
 * Declares a getter and setter for a PlayerBedEnterEvent.BedEnterResult; both defaults throw
 * ContextStateException, so an implementing class must store the value and override the pair
 * together.
 */
package com.dorteza.silkard.injected.world.entity.player;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.event.player.PlayerBedEnterEvent;

public interface ContextPlayerBedSleepingProblem {

    default PlayerBedEnterEvent.BedEnterResult bukkit() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setBukkit(PlayerBedEnterEvent.BedEnterResult bukkit) {
        throw new ContextStateException("Not implemented");
    }
}
