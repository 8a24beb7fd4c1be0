// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import org.bukkit.Location;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.MetadataValue;

public class CraftEntity implements org.bukkit.entity.Entity {
    protected Entity entity;
    private final Map<String, MetadataValue> metadata = new HashMap<>();
    public CraftEntity(CraftServer server, Entity entity) { this.entity = entity; }
    /**
     * Always throws; CraftBukkit builds the matching wrapper.
     */
    public static CraftEntity getEntity(CraftServer server, Entity entity) { throw new UnsupportedOperationException(); }
    public Entity getHandle() { return entity; }
    /**
     * Kept per wrapper, one value per key; CraftBukkit keeps per-plugin values in a server-wide
     * store.
     */
    public void setMetadata(String key, MetadataValue value) { metadata.put(key, value); }
    public boolean hasMetadata(String key) { return metadata.containsKey(key); }
    public EntityType getType() { return null; }
    @Override public Location getLocation() { return null; }
    @Override public org.bukkit.entity.Entity getPassenger() { return null; }
    @Override public void sendMessage(String message) {}
    @Override public String getName() { return null; }
}
