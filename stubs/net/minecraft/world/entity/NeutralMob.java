// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

import com.dorteza.silkard.injected.world.entity.ContextNeutralMob;

public interface NeutralMob extends ContextNeutralMob {
    default EntityReference<LivingEntity> getPersistentAngerTarget() { return null; }
    default void setPersistentAngerTarget(EntityReference<LivingEntity> target) {}
    default void setPersistentAngerEndTime(long endTime) {}
}
