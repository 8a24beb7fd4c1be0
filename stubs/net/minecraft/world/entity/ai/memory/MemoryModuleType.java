// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.LivingEntity;

public class MemoryModuleType<U> {
    /**
     * Null here, unlike Minecraft.
     */
    public static final MemoryModuleType<LivingEntity> ATTACK_TARGET = null;
}
