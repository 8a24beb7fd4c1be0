// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import org.bukkit.craftbukkit.CraftServer;

public class CraftVillager extends CraftAbstractVillager {
    public CraftVillager(CraftServer server, Villager entity) { super(server, entity); }
    /**
     * Both methods give null here, unlike CraftBukkit, which converts between the two profession
     * forms.
     */
    public static class CraftProfession {
        public static org.bukkit.entity.Villager.Profession minecraftHolderToBukkit(Holder<VillagerProfession> holder) { return null; }
        public static Holder<VillagerProfession> bukkitToMinecraftHolder(org.bukkit.entity.Villager.Profession profession) { return null; }
    }
}
