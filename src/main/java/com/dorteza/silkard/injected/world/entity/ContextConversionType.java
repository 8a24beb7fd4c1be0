/*
 * Adds a post-conversion hook given the original mob, the new mob and the params; the default does
 * nothing.
 */
package com.dorteza.silkard.injected.world.entity;

import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.Mob;

public interface ContextConversionType {
    default void postConvert(final Mob original, final Mob newMob, final ConversionParams params) {
    }
}
