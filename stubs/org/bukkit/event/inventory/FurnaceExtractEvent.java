// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockExpEvent;

/**
 * Only the block and experience reach the superclass, while Bukkit also keeps the player, item
 * type and amount.
 */
public class FurnaceExtractEvent extends BlockExpEvent {
    public FurnaceExtractEvent(Player player, Block block, Material itemType, int itemAmount, int exp) { super(block, exp); }
}
