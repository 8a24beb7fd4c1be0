// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.boss.enderdragon.phases;

public class EnderDragonPhase<T extends DragonPhaseInstance> {
    public static final EnderDragonPhase<DragonPhaseInstance> HOVERING = null;
}
