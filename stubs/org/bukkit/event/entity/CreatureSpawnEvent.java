// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {
    public enum SpawnReason { BEEHIVE, BREEDING, DROWNED, ENCHANTMENT, FROZEN, NATURAL, NETHER_PORTAL, SLIME_SPLIT, SPAWNER, TRIAL_SPAWNER, TRIGGERED }
}
