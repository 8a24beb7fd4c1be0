/*
 * Maps a bed rule to a Bukkit bed enter result; the default throws ContextStateException until
 * overridden.
 */
package com.dorteza.silkard.injected.world.attribute;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.event.player.PlayerBedEnterEvent;

public interface ContextBedRule {
    default PlayerBedEnterEvent.BedEnterResult bukkit() {
        throw new ContextStateException("Not implemented");
    }
}
