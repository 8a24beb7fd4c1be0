/*
 * Exposes the move-to-block goal's mob and its current target position through the context
 * interface, so other code can read them without touching the goal's protected fields. The
 * position is read when it is asked for, so it reflects the block the goal currently holds.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.ai.goal;

import com.dorteza.silkard.injected.world.entity.ai.goal.ContextMoveToBlockGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MoveToBlockGoal.class)
public abstract class MixinMoveToBlockGoal implements ContextMoveToBlockGoal {

    @Shadow @Final protected PathfinderMob mob;
    @Shadow protected BlockPos blockPos;

    @Override
    public PathfinderMob silkard$mob() {
        return this.mob;
    }
    @Override
    public BlockPos silkard$blockPos() {
        return this.blockPos;
    }

}
