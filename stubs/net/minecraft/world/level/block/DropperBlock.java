// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block;

public class DropperBlock extends DispenserBlock {
}
