// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class EntityEquipment {
    public ItemStack set(EquipmentSlot slot, ItemStack stack) { return null; }
}
