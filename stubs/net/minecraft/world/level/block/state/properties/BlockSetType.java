// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(PressurePlateSensitivity pressurePlateSensitivity) {
    public enum PressurePlateSensitivity { EVERYTHING, MOBS }
}
