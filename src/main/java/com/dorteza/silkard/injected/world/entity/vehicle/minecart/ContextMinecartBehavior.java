/*
 * Declares silkard$minecart, returning an AbstractMinecart; the default throws
 * ContextStateException until an implementing class overrides it.
 */
package com.dorteza.silkard.injected.world.entity.vehicle.minecart;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

public interface ContextMinecartBehavior {

    default AbstractMinecart silkard$minecart() {
        throw new ContextStateException("Not implemented");
    }
}
