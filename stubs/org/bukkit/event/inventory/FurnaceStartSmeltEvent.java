// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.CookingRecipe;
import org.bukkit.inventory.ItemStack;

/**
 * getTotalCookTime always gives 0, unlike Bukkit, which takes it from the recipe.
 */
public class FurnaceStartSmeltEvent extends BlockEvent {
    public FurnaceStartSmeltEvent(Block furnace, ItemStack source, CookingRecipe<?> recipe) { super(furnace); }
    public int getTotalCookTime() { return 0; }
}
