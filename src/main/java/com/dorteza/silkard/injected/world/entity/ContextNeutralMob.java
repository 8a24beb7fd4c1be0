/*
 * Declares a target setter that also takes a Bukkit TargetReason and a fireEvent flag and returns
 * a boolean; target may be null, and the default throws ContextStateException.
 */
package com.dorteza.silkard.injected.world.entity;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.LivingEntity;

import org.bukkit.event.entity.EntityTargetEvent;
import org.jetbrains.annotations.Nullable;

public interface ContextNeutralMob {
    default boolean setTarget(@Nullable LivingEntity target, EntityTargetEvent.TargetReason reason, final boolean fireEvent) {
        throw new ContextStateException("Not implemented");
    }
}
