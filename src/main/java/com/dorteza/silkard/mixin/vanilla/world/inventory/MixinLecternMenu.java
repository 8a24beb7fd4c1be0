/*
 * Gives the lectern menu a Bukkit view, which needs the opening player handed in through
 * silkard$player because the menu holds no player slots. The view pairs that player with the
 * lectern's Bukkit inventory and is built once, on the first request after the player is set.
 */
package com.dorteza.silkard.mixin.vanilla.world.inventory;

import com.dorteza.silkard.bukkit.inventory.InventoryOwner;
import com.dorteza.silkard.injected.world.inventory.ContextAbstractContainerMenu;
import com.dorteza.silkard.injected.world.inventory.ContextLecternMenu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.LecternMenu;

import org.bukkit.craftbukkit.inventory.CraftInventoryView;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LecternMenu.class)
public class MixinLecternMenu implements ContextLecternMenu, ContextAbstractContainerMenu {

    /**
     * The lectern's container, which becomes the view's top inventory.
     */
    @Shadow @Final private Container lectern;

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

    @Unique
    private InventoryView silkard$bukkitView;

    /**
     * Built on the first request. The menu has no player slots, so the viewer is the player whose
     * inventory silkard$player recorded, and the menu has no view until then.
     */
    @Override
    public InventoryView getBukkitView() {
        // Calls made before silkard$player get null and leave the field empty, so the view is
        // built on the first request after the player is recorded.
        if (this.silkard$bukkitView == null && this.silkard$playerInventory != null) {
            HumanEntity viewer = (HumanEntity) this.silkard$playerInventory.player.getBukkitEntity();
            // InventoryOwner picks the Bukkit inventory for the lectern container, and the player
            // recorded at this point stays the viewer even if silkard$player is called again.
            this.silkard$bukkitView = new CraftInventoryView<>(viewer, InventoryOwner.getInventory(this.lectern), (LecternMenu) (Object) this);
        }
        return this.silkard$bukkitView;
    }
}
