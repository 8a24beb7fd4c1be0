// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.entity.AbstractVillager;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class VillagerAcquireTradeEvent extends Event implements Cancellable {
    public VillagerAcquireTradeEvent(AbstractVillager what, MerchantRecipe recipe) {}
    /**
     * It is null here, not the recipe passed in.
     */
    public MerchantRecipe getRecipe() { return null; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
