/*
 * Makes the check that drops an invalid attack target fire a target event before the memory is
 * cleared. A still-valid target returns true with no event. When the target fails a check,
 * listeners may cancel, which leaves the memory as it was and reports that nothing ran. They may
 * instead name a new target, which is stored in place of the old one.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.ai.behavior;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.StopAttackingIfTargetInvalid;
import net.minecraft.world.entity.ai.behavior.declarative.BehaviorBuilder;
import net.minecraft.world.entity.ai.behavior.declarative.MemoryAccessor;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

import org.bukkit.craftbukkit.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityTargetEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(StopAttackingIfTargetInvalid.class)
public class MixinStopAttackingIfTargetInvalid {

    /**
     * Stub bound to the target class's own helper; Mixin links calls to the real method, so this
     * body is never run.
     */
    @Shadow
    private static boolean isTiredOfTryingToReachTarget(LivingEntity body, Optional<Long> cantReachSince) {
        throw new AssertionError();
    }

    /**
     * Fires a target event before an invalid attack target is dropped; the event may cancel or replace the target.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Overwrite
    private static boolean lambda$create$6(BehaviorBuilder.Instance instance, MemoryAccessor attackTarget, boolean canGrowTiredOfTryingToReachTarget, MemoryAccessor cantReachSince, StopAttackingIfTargetInvalid.StopAttackCondition stopAttackingWhen, StopAttackingIfTargetInvalid.TargetErasedCallback onTargetErased, ServerLevel level, Mob body, long timestamp) {

        LivingEntity target = (LivingEntity)instance.get(attackTarget);
        // Every condition must hold to keep the target, and the reach-timeout check is consulted
        // only when the behaviour may grow tired.
        if (body.canAttack(target)
                && (!canGrowTiredOfTryingToReachTarget || !isTiredOfTryingToReachTarget(body, instance.tryGet(cantReachSince)))
                && target.isAlive()
                && target.level() == body.level()
                && !stopAttackingWhen.test(level, target)) {
            return true;
        }

        // The reason is TARGET_DIED only when the stored attack target exists and is dead. Any
        // other failure, such as a target in another level or a met stop condition, reports
        // FORGOT_TARGET.
        LivingEntity old = body.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).orElse(null);
        EntityTargetEvent event = CraftEventFactory.callEntityTargetLivingEvent(body, null,
                (old != null && !old.isAlive()) ? EntityTargetEvent.TargetReason.TARGET_DIED : EntityTargetEvent.TargetReason.FORGOT_TARGET);

        if (event.isCancelled()) {
            return false;
        }

        if (event.getTarget() != null) {
            body.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, ((CraftLivingEntity) event.getTarget()).getHandle());
            return true;
        }

        // With no replacement, the erase callback gets the old target, and then the memory is
        // cleared.
        onTargetErased.accept(level, body, target);
        attackTarget.erase();
        return true;
    }
}
