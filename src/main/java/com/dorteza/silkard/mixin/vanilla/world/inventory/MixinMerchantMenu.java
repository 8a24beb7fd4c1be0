/*
 * Gives the merchant menu a Bukkit CraftMerchantView, built on the first request from the trader
 * and its trade container and then reused.
 */
package com.dorteza.silkard.mixin.vanilla.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextAbstractContainerMenu;
import com.dorteza.silkard.injected.world.inventory.ContextMerchantMenu;

import net.minecraft.world.inventory.MerchantContainer;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;

import org.bukkit.craftbukkit.inventory.CraftInventoryMerchant;
import org.bukkit.craftbukkit.inventory.view.CraftMerchantView;
import org.bukkit.entity.HumanEntity;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(MerchantMenu.class)
public abstract class MixinMerchantMenu implements ContextMerchantMenu, ContextAbstractContainerMenu {

    @Shadow @Final private Merchant trader;
    /**
     * The trade slots, wrapped together with the trader into the view's merchant inventory.
     */
    @Shadow @Final private MerchantContainer tradeContainer;

    @Unique
    private CraftMerchantView silkard$bukkitView;

    /**
     * Built on the first request, for the player trading with the merchant, over the trade slots.
     */
    @Override
    public CraftMerchantView getBukkitView() {
        if (this.silkard$bukkitView == null) {
            // The viewer is whoever is trading at the first request, and the cached view keeps
            // that player afterwards.
            HumanEntity viewer = (HumanEntity) this.trader.getTradingPlayer().getBukkitEntity();
            // The trader goes both into the merchant inventory and to the view itself.
            this.silkard$bukkitView = new CraftMerchantView(viewer, new CraftInventoryMerchant(this.trader, this.tradeContainer), (MerchantMenu) (Object) this, this.trader);
        }
        return this.silkard$bukkitView;
    }
}
