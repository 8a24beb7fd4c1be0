// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.phys;

public abstract class HitResult {
    public Type getType() { return null; }
    public enum Type { BLOCK }
}
