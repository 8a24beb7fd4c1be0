// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory.view;

import net.minecraft.world.inventory.MerchantMenu;
import org.bukkit.craftbukkit.inventory.CraftInventoryView;
import org.bukkit.inventory.Inventory;

public class CraftMerchantView extends CraftInventoryView<MerchantMenu, Inventory> {
    public CraftMerchantView(MerchantMenu container) { super(container); }
}
