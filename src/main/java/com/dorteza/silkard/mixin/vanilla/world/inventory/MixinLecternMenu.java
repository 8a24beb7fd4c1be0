package com.dorteza.silkard.mixin.vanilla.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextLecternMenu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.LecternMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LecternMenu.class)
public class MixinLecternMenu implements ContextLecternMenu {

    /**
     * Inventory of the player who opened this menu. Stays null until silkard$player is called.
     */
    @Unique
    private Inventory silkard$playerInventory;

    /**
     * Records the opening player's inventory and returns this menu, so the caller can chain it.
     */
    @Override
    public LecternMenu silkard$player(Inventory playerInventory) {
        this.silkard$playerInventory = playerInventory;
        return (LecternMenu) (Object) this;
    }
}
