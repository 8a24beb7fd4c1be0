// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory.view;

import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;
import org.bukkit.craftbukkit.inventory.CraftInventoryView;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.MerchantInventory;

public class CraftMerchantView extends CraftInventoryView<MerchantMenu, MerchantInventory> {
    /**
     * Drops the trader, which CraftBukkit keeps for getMerchant.
     */
    public CraftMerchantView(HumanEntity player, MerchantInventory viewing, MerchantMenu container, Merchant trader) { super(player, viewing, container); }
}
