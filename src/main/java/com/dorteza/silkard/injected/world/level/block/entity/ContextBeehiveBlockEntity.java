/*
 * Lets Bukkit code read and set a beehive's bee limit, and release bees with a force option.
 */
package com.dorteza.silkard.injected.world.level.block.entity;

import com.dorteza.silkard.util.ContextStateException;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Every default throws ContextStateException until a mixin on BeehiveBlockEntity overrides it.
 */
public interface ContextBeehiveBlockEntity {
    /**
     * The bee limit for this hive.
     */
    default int silkard$maxBees() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Writes the limit that silkard$maxBees reads.
     */
    default void silkard$maxBees(int maxBees) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * With force, bees leave even when they would stay inside.
     */
    default List<Entity> releaseBees(BlockState state, BeehiveBlockEntity.BeeReleaseStatus status, boolean force) {
        // Returns the released entities; status is the vanilla release status.
        throw new ContextStateException("Not implemented");
    }
}
