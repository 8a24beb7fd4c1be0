// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.vehicle.boat.AbstractChestBoat;
import org.bukkit.craftbukkit.CraftServer;

public class CraftChestBoat extends CraftBoat {
    public CraftChestBoat(CraftServer server, AbstractChestBoat entity) { super(server, entity); }
}
