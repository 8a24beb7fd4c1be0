/*
 * Declares a generic hook to mark one entity data accessor as dirty; the default throws
 * ContextStateException unless overridden.
 */
package com.dorteza.silkard.injected.network.syncher;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.network.syncher.EntityDataAccessor;

public interface ContextSynchedEntityData {
    default <T> void markDirty(final EntityDataAccessor<T> entityDataAccessor) {
        throw new ContextStateException("Not implemented");
    }
}
