// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.raid.Raider;
import org.bukkit.craftbukkit.CraftServer;

public class CraftRaider extends CraftMob implements org.bukkit.entity.Raider {
    public CraftRaider(CraftServer server, Raider entity) { super(server, entity); }
    /**
     * Null here; CraftBukkit returns the wrapped vanilla raider.
     */
    @Override public Raider getHandle() { return null; }
}
