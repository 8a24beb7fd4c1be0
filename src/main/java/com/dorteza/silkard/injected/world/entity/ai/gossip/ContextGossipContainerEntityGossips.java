/*
 * Declares four gossip operations: a read filtered by a GossipType Predicate, a decay call taking
 * a Villager and a UUID, and a raw get and set per GossipType. Each default throws
 * ContextStateException and nothing is stored here, so an implementing class must override
 * whichever of them its callers use.
 */
package com.dorteza.silkard.injected.world.entity.ai.gossip;

import com.dorteza.silkard.util.ContextStateException;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.npc.villager.Villager;

public interface ContextGossipContainerEntityGossips {

    default int unweightedValue(Predicate<GossipType> predicate) {
        throw new ContextStateException("Not implemented");
    }

    default void decay(Villager villager, UUID reputation) {
        throw new ContextStateException("Not implemented");
    }

    default int getRawValue(GossipType gossip) {
        throw new ContextStateException("Not implemented");
    }

    default void setRawValue(GossipType gossip, int value) {
        throw new ContextStateException("Not implemented");
    }
}
