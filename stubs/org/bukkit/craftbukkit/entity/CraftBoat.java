// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import org.bukkit.craftbukkit.CraftServer;

public class CraftBoat extends CraftVehicle {
    public CraftBoat(CraftServer server, AbstractBoat entity) { super(server, entity); }
}
