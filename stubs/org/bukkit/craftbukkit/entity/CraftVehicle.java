// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.Entity;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Vehicle;

public class CraftVehicle extends CraftEntity implements Vehicle {
    public CraftVehicle(CraftServer server, Entity entity) { super(server, entity); }
}
