// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.projectile.Projectile;
import org.bukkit.craftbukkit.CraftServer;

public class CraftProjectile extends CraftEntity {
    public CraftProjectile(CraftServer server, Projectile entity) { super(server, entity); }
}
