/*
 * Replaces the generic view for crafting menus with one whose top inventory covers both the craft
 * grid and the result slot, built once and kept.
 */
package com.dorteza.silkard.mixin.vanilla.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextAbstractContainerMenu;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractCraftingMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;

import org.bukkit.craftbukkit.inventory.CraftInventoryCrafting;
import org.bukkit.craftbukkit.inventory.CraftInventoryView;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * The crafting table's and the player's own crafting menus.
 */
@Mixin(AbstractCraftingMenu.class)
public abstract class MixinAbstractCraftingMenu implements ContextAbstractContainerMenu {

    @Shadow @Final protected CraftingContainer craftSlots;
    @Shadow @Final protected ResultContainer resultSlots;
    /**
     * The player the menu belongs to, used as the view's viewer.
     */
    @Shadow protected abstract Player owner();

    @Unique
    private InventoryView silkard$bukkitView;

    /**
     * Built on the first request: the top inventory is a crafting inventory over the craft grid
     * and the result, so a click on the result becomes a CraftItemEvent.
     */
    @Override
    public InventoryView getBukkitView() {
        // Unlike the generic view, this is always built on the first request, since it does not
        // depend on the slot layout.
        if (this.silkard$bukkitView == null) {
            CraftInventoryCrafting inventory = new CraftInventoryCrafting(this.craftSlots, this.resultSlots);
            // The owner is read only when the view is first built, and the view keeps that player
            // afterwards.
            this.silkard$bukkitView = new CraftInventoryView<>((HumanEntity) this.owner().getBukkitEntity(), inventory, (AbstractCraftingMenu) (Object) this);
        }
        return this.silkard$bukkitView;
    }
}
