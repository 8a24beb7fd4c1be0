// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import org.bukkit.craftbukkit.CraftServer;

public class CraftAbstractArrow extends CraftProjectile {
    public CraftAbstractArrow(CraftServer server, AbstractArrow entity) { super(server, entity); }
}
