/*
 * Fires a Bukkit VillagerAcquireTradeEvent for each offer a villager gains from a trade set. It
 * removes offers whose event is cancelled and replaces the rest with the event's recipe, which a
 * plugin may have changed. The HEAD injection stores the offer count in a per-entity field, and
 * the RETURN injection walks only the offers above that mark, so the two work as a pair around the
 * same call. It also exposes the entity's Bukkit view as a CraftMerchant.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.npc.villager;

import com.dorteza.silkard.injected.world.entity.ContextEntity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.item.trading.TradeSet;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.inventory.CraftMerchant;
import org.bukkit.craftbukkit.inventory.CraftMerchantRecipe;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractVillager.class)
public class MixinAbstractVillager {
    public CraftMerchant getCraftMerchant() {
        return (CraftMerchant) ((AbstractVillager) (Object) this).getBukkitEntity();
    }

    // Number of offers present before the trade set is added
    @Unique
    private int silkard$offerMark;

    /**
     * Runs before any offer is added, so the stored size marks where the new offers begin.
     */
    @Inject(
        method = "addOffersFromTradeSet",
        at = @At(value = "HEAD")
    )
    private void silkard$markOffers(ServerLevel level, MerchantOffers output, ResourceKey<TradeSet> tradeSet, CallbackInfo ci) {
        this.silkard$offerMark = output.size();
    }

    // Fire VillagerAcquireTradeEvent for every newly added offer
    @Inject(
        method = "addOffersFromTradeSet",
        at = @At(value = "RETURN")
    )
    private void silkard$acquireTrade(ServerLevel level, MerchantOffers output, ResourceKey<TradeSet> tradeSet, CallbackInfo ci) {
        // Walks from the end down to the mark, so removing offer i never shifts an offer still to
        // be visited; with a mark of 2 and 5 offers it visits 4, 3, then 2.
        for (int i = output.size() - 1; i >= this.silkard$offerMark; i--) {
            MerchantOffer trade = output.get(i);
            VillagerAcquireTradeEvent event = new VillagerAcquireTradeEvent((org.bukkit.entity.AbstractVillager) ((AbstractVillager) (Object) this).getBukkitEntity(), trade.asBukkit());

            //noinspection ConstantValue
            if (((ContextEntity) this).silkard_valid()) {
                // Only call the event for valid entities
                Bukkit.getPluginManager().callEvent(event);
            }
            if (event.isCancelled()) {
                output.remove(i);
            } else {
                // Converts the event's recipe back to a vanilla offer and writes it at the same
                // index.
                output.set(i, CraftMerchantRecipe.fromBukkit(event.getRecipe()).toMinecraft());
            }
        }
    }
}
