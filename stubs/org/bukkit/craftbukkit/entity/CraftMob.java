// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.Mob;
import org.bukkit.craftbukkit.CraftServer;

public class CraftMob extends CraftLivingEntity implements org.bukkit.entity.Mob {
    public CraftMob(CraftServer server, Mob entity) { super(server, entity); }
}
