// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.projectile.hurtingprojectile.windcharge.AbstractWindCharge;
import org.bukkit.craftbukkit.CraftServer;

public class CraftAbstractWindCharge extends CraftProjectile {
    public CraftAbstractWindCharge(CraftServer server, AbstractWindCharge entity) { super(server, entity); }
}
