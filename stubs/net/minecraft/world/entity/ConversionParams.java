// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import net.minecraft.world.scores.PlayerTeam;

public record ConversionParams(ConversionType type, boolean keepEquipment, boolean preserveCanPickUpLoot, PlayerTeam team) {
    public interface AfterConversion<T extends Mob> { void finalizeConversion(T mob); }
}
