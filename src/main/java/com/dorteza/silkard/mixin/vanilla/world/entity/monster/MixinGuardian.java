/*
 * Captures the attack goal that Guardian builds while registering its goals and keeps it in a
 * field, so other code can read or replace it through the ContextGuardian accessors.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.monster;

import com.dorteza.silkard.injected.world.entity.monster.ContextGuardian;

import net.minecraft.world.entity.monster.Guardian;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Guardian.class)
public class MixinGuardian implements ContextGuardian {

    /**
     * Stays null until registerGoals runs the redirected constructor; the setter only reassigns
     * this field and does not change the goal already handed to registerGoals.
     */
    public Guardian.GuardianAttackGoal guardianAttackGoal;

    @Override
    public Guardian.GuardianAttackGoal silkard$guardianAttackGoal() {
        return guardianAttackGoal;
    }

    @Override
    public void silkard$guardianAttackGoal(Guardian.GuardianAttackGoal guardianAttackGoal) {
        this.guardianAttackGoal = guardianAttackGoal;
    }

    @Redirect(method = "registerGoals", at = @At(value = "NEW", target = "(Lnet/minecraft/world/entity/monster/Guardian;)Lnet/minecraft/world/entity/monster/Guardian$GuardianAttackGoal;"))
    private Guardian.GuardianAttackGoal silkard$assignAttackGoal(Guardian guardian) {
        // Builds the same goal the original constructor call would, keeping a reference before
        // returning it.
        this.guardianAttackGoal = new Guardian.GuardianAttackGoal(guardian);
        return this.guardianAttackGoal;
    }
}
