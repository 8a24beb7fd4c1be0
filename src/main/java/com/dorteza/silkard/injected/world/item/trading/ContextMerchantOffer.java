/*
 * Gives a trade offer a Bukkit view as a CraftMerchantRecipe.
 */
package com.dorteza.silkard.injected.world.item.trading;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.craftbukkit.inventory.CraftMerchantRecipe;

/**
 * Has one member, asBukkit.
 */
public interface ContextMerchantOffer {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     */
    default CraftMerchantRecipe asBukkit() {
        throw new ContextStateException("Not implemented");
    }
}
