// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.player.Player;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.HumanEntity;

public class CraftHumanEntity extends CraftLivingEntity implements HumanEntity {
    public CraftHumanEntity(CraftServer server, Player entity) { super(server, entity); }
    /**
     * Null here, where CraftBukkit returns the wrapped player.
     */
    @Override public Player getHandle() { return null; }
}
