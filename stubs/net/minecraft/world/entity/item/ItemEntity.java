// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public int age;
    public int pickupDelay;
    public ItemStack getItem() { return null; }
    public void setItem(ItemStack stack) {}
    /**
     * Passes a null type and drops the position and stack; getItem returns null, not Minecraft's
     * stack.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(null, level); }
}
