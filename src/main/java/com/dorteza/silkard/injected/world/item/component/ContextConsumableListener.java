/*
 * Declares a cancelUsingItem hook with an empty default; a class that does not override it
 * silently ignores the call.
 */
package com.dorteza.silkard.injected.world.item.component;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public interface ContextConsumableListener {

    default void cancelUsingItem(ServerPlayer player, ItemStack itemStack) {
    }
}
