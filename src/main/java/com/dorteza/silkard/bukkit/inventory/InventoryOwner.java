/*
 * Finds the Bukkit InventoryHolder behind a vanilla Container, block entity or world position.
 * Each lookup first asks the container for its own owner and swallows any RuntimeException from
 * that call. Otherwise it falls back to the block at the position: a container block entity is
 * wrapped in a CraftCustomInventory, and any other block yields its Bukkit BlockState if that
 * state is an InventoryHolder.
 */
package com.dorteza.silkard.bukkit.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class InventoryOwner {
    public static Inventory getInventory(Container inventory) {
        InventoryHolder owner = get(inventory);
        // A container with no resolvable owner is wrapped instead, so a null owner never reaches
        // the caller.
        return owner == null ? new CraftCustomInventory(inventory).getInventory() : owner.getInventory();
    }

    public static InventoryHolder get(BlockEntity te) {
        return get(te.getLevel(), te.getBlockPos());
    }

    public static InventoryHolder get(Container inventory) {
        try {
            InventoryHolder owner = inventory.getOwner();
            if (owner != null) {
                return owner;
            }
        } catch (RuntimeException ignore) {
        }
        // Only block entities get the position fallback; any other container with no owner yields
        // null.
        if (inventory instanceof BlockEntity blockEntity) {
            return get(blockEntity);
        }

        return null;
    }

    public static InventoryHolder get(Level world, BlockPos pos) {
        if (world == null) {
            return null;
        }
        BlockEntity te = world.getBlockEntity(pos);
        if (te instanceof Container container) {
            try {
                InventoryHolder owner = container.getOwner();
                if (owner != null) {
                    return owner;
                }
            } catch (RuntimeException ignore) {
            }
            return new CraftCustomInventory(container);
        } else {
            BlockState state = CraftBlock.at(world, pos).getState();
            return state instanceof InventoryHolder inventoryHolder ? inventoryHolder : null;
        }
    }
}
