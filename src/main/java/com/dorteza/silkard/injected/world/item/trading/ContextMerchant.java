/*
 * Declares getCraftMerchant returning a CraftMerchant; the default throws ContextStateException
 * until an implementing class overrides it.
 */
package com.dorteza.silkard.injected.world.item.trading;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.craftbukkit.inventory.CraftMerchant;

public interface ContextMerchant {

    default CraftMerchant getCraftMerchant() {
        throw new ContextStateException("Not implemented");
    }
}
