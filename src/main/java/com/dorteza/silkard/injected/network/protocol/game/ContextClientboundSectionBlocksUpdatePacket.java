/*
 * Declares a hook that hands an array of BlockStates to a section blocks update packet; the
 * default throws ContextStateException.
 */
package com.dorteza.silkard.injected.network.protocol.game;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.level.block.state.BlockState;

public interface ContextClientboundSectionBlocksUpdatePacket {
    default void putbukkitExtra(BlockState[] states) {
        throw new ContextStateException("Not implemented");
    }
}
