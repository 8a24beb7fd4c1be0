/*
 * Gives a default toBukkit that throws ContextStateException, so a type exposing it must return
 * its own Bukkit Advancement.
 */
package com.dorteza.silkard.injected.advancements;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.advancement.Advancement;

public interface ContextAdvancementHolder {
    default Advancement toBukkit() {
        throw new ContextStateException("Not implemented");
    }
}
