/*
 * Makes a baby's follow-adult behaviour fire a target event when the adult is inside the follow
 * band, so listeners can cancel, clear or redirect the follow. Returning false means the behaviour
 * did not run this tick.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.ai.behavior;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BabyFollowAdult;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.behavior.declarative.BehaviorBuilder;
import net.minecraft.world.entity.ai.behavior.declarative.MemoryAccessor;
import net.minecraft.world.entity.ai.memory.WalkTarget;

import org.bukkit.craftbukkit.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(BabyFollowAdult.class)
public class MixinBabyFollowAdult {

    /**
     * Fires a target event before a baby starts following an adult; the event may cancel or change the followed entity.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Overwrite
    private static boolean lambda$create$3(BehaviorBuilder.Instance instance, MemoryAccessor nearestAdultAccessor, UniformInt followRange, boolean targetEye, Function<LivingEntity, Float> speedModifier, MemoryAccessor lookTarget, MemoryAccessor walkTarget, ServerLevel level, LivingEntity body, long timestamp) {

        if (!body.isBaby()) {
            return false;
        } else {
            LivingEntity adult = (LivingEntity)instance.get(nearestAdultAccessor);
            // The band runs from the range minimum up to the maximum plus one. With a range of 5
            // to 16, the baby acts only when the adult is under 17 blocks away and not under 5.
            if (body.closerThan(adult, (double)(followRange.maxInclusive() + 1)) && !body.closerThan(adult, (double)followRange.minInclusive())) {
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(body, adult, EntityTargetEvent.TargetReason.FOLLOW_LEADER);
                if (event.isCancelled()) {
                    return false;
                }
                // A listener that clears the target stops the follow: the walk target is erased,
                // yet the behaviour still reports that it ran.
                if (event.getTarget() == null) {
                    walkTarget.erase();
                    return true;
                }
                // The event's target may differ from the nearest adult, so both trackers are built
                // from the returned entity.
                adult = ((CraftLivingEntity) event.getTarget()).getHandle();
                // The walk counts as close enough one block inside the range minimum, so with a
                // minimum of 5 the baby halts within 4 blocks.
                WalkTarget target = new WalkTarget(new EntityTracker(adult, targetEye, targetEye), speedModifier.apply(body), followRange.minInclusive() - 1);
                lookTarget.set(new EntityTracker(adult, true, targetEye));
                walkTarget.set(target);
                return true;
            } else {
                return false;
            }
        }
    }
}
