// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;
    public enum Axis { X, Y, Z }
    /**
     * getAxis gives null and both steps give 0 for every direction here.
     */
    public Axis getAxis() { return null; }
    public int getStepX() { return 0; }
    public int getStepZ() { return 0; }
}
