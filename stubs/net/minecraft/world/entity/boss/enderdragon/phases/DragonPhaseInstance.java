// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.boss.enderdragon.phases;

import net.minecraft.world.phys.Vec3;

public interface DragonPhaseInstance {
    EnderDragonPhase<? extends DragonPhaseInstance> getPhase();
    Vec3 getFlyTargetLocation();
}
