// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit;

import net.minecraft.world.InteractionHand;
import org.bukkit.inventory.EquipmentSlot;

public class CraftEquipmentSlot {
    /**
     * Both lookups give null here, where CraftBukkit maps to the Bukkit slot.
     */
    public static EquipmentSlot getSlot(net.minecraft.world.entity.EquipmentSlot slot) { return null; }
    public static EquipmentSlot getHand(InteractionHand hand) { return null; }
}
