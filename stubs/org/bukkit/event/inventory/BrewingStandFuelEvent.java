// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.ItemStack;

/**
 * getFuelPower gives 0 and isConsuming false whatever was passed, and setCancelled is ignored,
 * unlike Bukkit, which keeps the fuel power, consumes by default and records the cancel flag.
 */
public class BrewingStandFuelEvent extends BlockEvent implements Cancellable {
    public BrewingStandFuelEvent(Block brewingStand, ItemStack fuel, int fuelPower) { super(brewingStand); }
    public int getFuelPower() { return 0; }
    public boolean isConsuming() { return false; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
