// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.LivingEntity;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.EntityCategory;

public class CraftLivingEntity extends CraftEntity implements org.bukkit.entity.LivingEntity {
    public CraftLivingEntity(CraftServer server, LivingEntity entity) { super(server, entity); }
    /**
     * These give null or false, where CraftBukkit reads the wrapped entity.
     */
    @Override public LivingEntity getHandle() { return null; }
    @Override public boolean getCanPickupItems() { return false; }
    @Override public EntityCategory getCategory() { return null; }
}
