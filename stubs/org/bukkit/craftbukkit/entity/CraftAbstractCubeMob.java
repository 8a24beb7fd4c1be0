// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import org.bukkit.craftbukkit.CraftServer;

public class CraftAbstractCubeMob extends CraftMob {
    public CraftAbstractCubeMob(CraftServer server, AbstractCubeMob entity) { super(server, entity); }
}
