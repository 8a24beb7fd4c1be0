// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.goal;

import com.dorteza.silkard.injected.world.entity.ai.goal.ContextBreedGoal;

public class BreedGoal extends Goal implements ContextBreedGoal {
}
