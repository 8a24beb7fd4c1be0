/*
 * Declares accessors for a PathfinderMob and a BlockPos; both defaults throw
 * ContextStateException, so an implementing class must supply real bodies before either is called.
 */
package com.dorteza.silkard.injected.world.entity.ai.goal;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public interface ContextMoveToBlockGoal {

    default PathfinderMob silkard$mob() {
        throw new ContextStateException("Not implemented");
    }

    default BlockPos silkard$blockPos() {
        throw new ContextStateException("Not implemented");
    }
}
