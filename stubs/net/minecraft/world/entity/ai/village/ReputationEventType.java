// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.village;

import com.dorteza.silkard.injected.world.entity.ai.village.ContextReputationEventType;

public interface ReputationEventType extends ContextReputationEventType {
    ReputationEventType ZOMBIE_VILLAGER_CURED = register("zombie_villager_cured");
    ReputationEventType GOLEM_KILLED = register("golem_killed");
    ReputationEventType VILLAGER_HURT = register("villager_hurt");
    ReputationEventType VILLAGER_KILLED = register("villager_killed");
    ReputationEventType TRADE = register("trade");
    /**
     * Returns null, so every constant above is null; Minecraft creates a named type.
     */
    static ReputationEventType register(String name) { return null; }
}
