// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.vehicle.minecart.AbstractMinecartContainer;
import org.bukkit.craftbukkit.CraftServer;

public class CraftMinecartContainer extends CraftMinecart {
    public CraftMinecartContainer(CraftServer server, AbstractMinecartContainer entity) { super(server, entity); }
}
