/*
 * Exposes the drop share that an explosion ends up with.
 */
package com.dorteza.silkard.injected.world.level;

import com.dorteza.silkard.util.ContextStateException;

public interface ContextExplosion {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * The share of blown-up blocks that drop, from the explode event.
     */
    default float silkard$getYield() {
        // A float, so 0.3 means about three blown-up blocks in ten drop.
        throw new ContextStateException("Not implemented");
    }
}
