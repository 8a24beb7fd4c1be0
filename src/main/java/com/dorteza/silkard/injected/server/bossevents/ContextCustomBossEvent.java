/*
 * Exposes a custom boss event as a Bukkit KeyedBossBar; the default throws ContextStateException
 * until overridden.
 */
package com.dorteza.silkard.injected.server.bossevents;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.boss.KeyedBossBar;

public interface ContextCustomBossEvent {
    default KeyedBossBar getBukkitEntity() {
        throw new ContextStateException("Not implemented");
    }
}
