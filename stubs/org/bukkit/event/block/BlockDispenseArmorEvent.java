// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class BlockDispenseArmorEvent extends BlockDispenseEvent {
    /**
     * Velocity is null here, where Bukkit passes a zero vector.
     */
    public BlockDispenseArmorEvent(Block block, ItemStack dispensed, LivingEntity target) { super(block, dispensed, null); }
}
