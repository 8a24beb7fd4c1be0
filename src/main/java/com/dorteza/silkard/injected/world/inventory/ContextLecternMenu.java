/*
 * Declares silkard$player, which takes an Inventory and returns a LecternMenu; the default throws
 * ContextStateException until an implementing class overrides it.
 */
package com.dorteza.silkard.injected.world.inventory;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.LecternMenu;

public interface ContextLecternMenu {

    default LecternMenu silkard$player(Inventory playerInventory) {
        throw new ContextStateException("Not implemented");
    }
}
