// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.npc.villager.AbstractVillager;
import org.bukkit.craftbukkit.CraftServer;

public class CraftAbstractVillager extends CraftMob {
    public CraftAbstractVillager(CraftServer server, AbstractVillager entity) { super(server, entity); }
}
