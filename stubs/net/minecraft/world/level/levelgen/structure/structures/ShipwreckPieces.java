// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.levelgen.structure.structures;

public class ShipwreckPieces {
    public static class ShipwreckPiece {}
}
