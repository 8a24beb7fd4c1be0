// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND;
    /**
     * Always 0 here; Minecraft adds the slot's own bit to offset.
     */
    public int getFilterBit(int offset) { return 0; }
}
