/*
 * Shares the spreading block's position within one thread.
 */
package com.dorteza.silkard.injected.world.level.block;

import net.minecraft.core.BlockPos;

/**
 * SOURCE reads as null on a thread that never set it.
 */
public interface ContextMultifaceSpreader {
    /**
     * The position of the block that is spreading, set for the length of one spread on this thread.
     */
    ThreadLocal<BlockPos> SOURCE = new ThreadLocal<>();
}
