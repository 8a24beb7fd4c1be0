// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.inventory;

public class FurnaceResultSlot extends Slot {
}
