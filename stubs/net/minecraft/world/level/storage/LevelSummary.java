// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

public class LevelSummary {
    public boolean requiresManualConversion() { return false; }
    public boolean isCompatible() { return false; }
}
