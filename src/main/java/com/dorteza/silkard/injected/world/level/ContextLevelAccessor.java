/*
 * Lets any level accessor reach the server level behind it.
 */
package com.dorteza.silkard.injected.world.level;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.server.level.ServerLevel;

/**
 * Has one member, getMinecraftWorld.
 */
public interface ContextLevelAccessor {
    /**
     * Throws ContextStateException unless the implementing class overrides it. The server level
     * behind this accessor.
     */
    default ServerLevel getMinecraftWorld() {
        throw new ContextStateException("Not implemented");
    }
}
