/*
 * Declares a getter and a same-named one-argument setter for a Guardian.GuardianAttackGoal, told
 * apart only by their parameters; both defaults throw ContextStateException.
 */
package com.dorteza.silkard.injected.world.entity.monster;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.world.entity.monster.Guardian;

public interface ContextGuardian {

    /* SILKARD start - expose guardianAttackGoal */
    default Guardian.GuardianAttackGoal silkard$guardianAttackGoal() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$guardianAttackGoal(Guardian.GuardianAttackGoal guardianAttackGoal) {
        throw new ContextStateException("Not implemented");
    }
    /* SILKARD end */
}
