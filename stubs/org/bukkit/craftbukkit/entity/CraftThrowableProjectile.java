// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import org.bukkit.craftbukkit.CraftServer;

public class CraftThrowableProjectile extends CraftProjectile {
    public CraftThrowableProjectile(CraftServer server, ThrowableItemProjectile entity) { super(server, entity); }
}
