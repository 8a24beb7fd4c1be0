// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class StopAttackingIfTargetInvalid {
    public interface StopAttackCondition { boolean test(ServerLevel level, LivingEntity target); }
    public interface TargetErasedCallback<E> { void accept(ServerLevel level, E body, LivingEntity target); }
}
