// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

public class CreatureSpawnEvent extends org.bukkit.event.Event implements org.bukkit.event.Cancellable {
    public CreatureSpawnEvent(org.bukkit.entity.LivingEntity spawnee, SpawnReason spawnReason) {}
    @Override public boolean isCancelled() { return false; }
    /**
     * It is ignored here, so isCancelled always returns false.
     */
    @Override public void setCancelled(boolean cancel) {}
    public enum SpawnReason { BEEHIVE, BREEDING, DROWNED, ENCHANTMENT, FROZEN, NATURAL, NETHER_PORTAL, SLIME_SPLIT, SPAWNER, TRIAL_SPAWNER, TRIGGERED }
}
