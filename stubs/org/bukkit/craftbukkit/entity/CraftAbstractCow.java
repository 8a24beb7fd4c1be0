// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.animal.cow.AbstractCow;
import org.bukkit.craftbukkit.CraftServer;

public class CraftAbstractCow extends CraftMob {
    public CraftAbstractCow(CraftServer server, AbstractCow entity) { super(server, entity); }
}
