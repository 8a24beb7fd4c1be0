// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.world;

import java.util.List;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * getLoot gives an empty unmodifiable list and cancelling is ignored, unlike Bukkit, whose loot
 * list can be edited.
 */
public class LootGenerateEvent extends Event implements Cancellable {
    public List<ItemStack> getLoot() { return List.of(); }
    @Override public boolean isCancelled() { return false; }
    @Override public void setCancelled(boolean cancel) {}
}
