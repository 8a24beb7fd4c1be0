/*
 * Registers three extra ReputationEventType values and builds BY_ID, a String-keyed lookup of the
 * five listed vanilla event types plus those three, keyed by the same strings passed to register.
 */
package com.dorteza.silkard.injected.world.entity.ai.village;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.world.entity.ai.village.ReputationEventType;

public interface ContextReputationEventType {

    // Silkard start - add custom reputation events
    ReputationEventType GOSSIP = ReputationEventType.register("bukkit_gossip");
    ReputationEventType DECAY = ReputationEventType.register("bukkit_decay");
    ReputationEventType UNSPECIFIED = ReputationEventType.register("bukkit_unspecified");

    /**
     * Interface fields initialize in textual order, so the three register calls above run before
     * silkard$collect builds this map; looking up a name absent from it returns null.
     */
    Map<String, ReputationEventType> BY_ID = silkard$collect();

    static Map<String, ReputationEventType> silkard$collect() {
        Map<String, ReputationEventType> map = Maps.newHashMap();
        map.put("zombie_villager_cured", ReputationEventType.ZOMBIE_VILLAGER_CURED);
        map.put("golem_killed", ReputationEventType.GOLEM_KILLED);
        map.put("villager_hurt", ReputationEventType.VILLAGER_HURT);
        map.put("villager_killed", ReputationEventType.VILLAGER_KILLED);
        map.put("trade", ReputationEventType.TRADE);
        map.put("bukkit_gossip", ReputationEventType.GOSSIP);
        map.put("bukkit_decay", ReputationEventType.DECAY);
        map.put("bukkit_unspecified", ReputationEventType.UNSPECIFIED);
        return map;
    }
    // Silkard end
}
