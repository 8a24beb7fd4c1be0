/*
 * Gives each vanilla merchant offer one Bukkit merchant recipe wrapper, built on first request and
 * kept on the offer.
 */
package com.dorteza.silkard.mixin.vanilla.world.item.trading;

import com.dorteza.silkard.injected.world.item.trading.ContextMerchantOffer;

import net.minecraft.world.item.trading.MerchantOffer;

import org.bukkit.craftbukkit.inventory.CraftMerchantRecipe;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(MerchantOffer.class)
public class MixinMerchantOffer implements ContextMerchantOffer {

    /**
     * Starts out null and holds the wrapper once asBukkit has made it.
     */
    @Unique private CraftMerchantRecipe bukkitHandle;

    @Override
    public CraftMerchantRecipe asBukkit() {
        // The first call builds the wrapper around this offer and stores it; later calls return
        // that same object.
        return (this.bukkitHandle == null) ? this.bukkitHandle = new CraftMerchantRecipe((MerchantOffer) (Object) this) : this.bukkitHandle;
    }
}
