/*
 * Declares getBukkitView returning a CraftMerchantView; the default throws ContextStateException
 * until an implementing class overrides it.
 */
package com.dorteza.silkard.injected.world.inventory;

import com.dorteza.silkard.util.ContextStateException;

import org.bukkit.craftbukkit.inventory.view.CraftMerchantView;

public interface ContextMerchantMenu {

    default CraftMerchantView getBukkitView() {
        throw new ContextStateException("Not implemented");
    }
}
