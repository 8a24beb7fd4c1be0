/*
 * Gives a sculk catalyst's listener a Level it can report and be given, through a getter and a
 * setter, so code holding only the listener can learn which world it belongs to.
 */
package com.dorteza.silkard.injected.world.level.block.entity;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.level.Level;

/**
 * Both defaults throw ContextStateException until a mixin on SculkCatalystBlockEntity.CatalystListener overrides them.
 */
public interface ContextCatalystListener {
    default Level silkard$level() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$setLevel(Level level) {
        throw new ContextStateException("Not implemented");
    }
}
