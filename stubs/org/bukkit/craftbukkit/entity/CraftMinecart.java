// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import org.bukkit.craftbukkit.CraftServer;

public class CraftMinecart extends CraftVehicle {
    public CraftMinecart(CraftServer server, AbstractMinecart entity) { super(server, entity); }
}
