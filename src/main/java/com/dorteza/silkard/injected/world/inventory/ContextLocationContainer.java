/*
 * Lets a container hold a Bukkit Location that is set from outside, which its inherited
 * getLocation then reports.
 */
package com.dorteza.silkard.injected.world.inventory;

import com.dorteza.silkard.injected.world.ContextContainer;
import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.Location;

/**
 * Inherits the rest of the container contract from ContextContainer.
 */
public interface ContextLocationContainer extends ContextContainer {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * getLocation comes from ContextContainer and returns what was set here.
     */
    default void silkard$setLocation(Location location) {
        throw new ContextStateException("Not implemented");
    }
}
