// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity;

public interface NeutralMob {
    default EntityReference<LivingEntity> getPersistentAngerTarget() { return null; }
    default void setPersistentAngerTarget(EntityReference<LivingEntity> target) {}
    default void setPersistentAngerEndTime(long endTime) {}
}
