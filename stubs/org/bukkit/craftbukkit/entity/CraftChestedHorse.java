// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.ChestedHorse;
import org.bukkit.entity.Horse;

public class CraftChestedHorse extends CraftMob implements ChestedHorse {
    public CraftChestedHorse(CraftServer server, AbstractChestedHorse entity) { super(server, entity); }
    /**
     * These give null, where CraftBukkit returns the handle, variant and inventory.
     */
    @Override public AbstractChestedHorse getHandle() { return null; }
    @Override public Horse.Variant getVariant() { return null; }
    @Override public org.bukkit.inventory.Inventory getInventory() { return null; }
}
