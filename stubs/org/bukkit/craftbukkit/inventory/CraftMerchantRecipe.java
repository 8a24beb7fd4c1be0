// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.inventory;

import net.minecraft.world.item.trading.MerchantOffer;
import org.bukkit.inventory.MerchantRecipe;

public class CraftMerchantRecipe extends MerchantRecipe {
    public CraftMerchantRecipe(MerchantOffer offer) {}
    public static CraftMerchantRecipe fromBukkit(MerchantRecipe recipe) { return null; }
    /**
     * Null here; CraftBukkit builds the vanilla offer.
     */
    public MerchantOffer toMinecraft() { return null; }
}
