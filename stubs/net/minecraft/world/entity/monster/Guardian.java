// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.monster;

import com.dorteza.silkard.injected.world.entity.monster.ContextGuardian;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class Guardian extends Mob implements ContextGuardian {
    public Guardian(EntityType<? extends Guardian> type, Level level) { super(type, level); }
    public static class GuardianAttackGoal extends Goal {
        /**
         * Keeps no reference to the guardian.
         */
        public GuardianAttackGoal(Guardian guardian) {}
    }
}
