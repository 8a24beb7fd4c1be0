// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Holder;

public class VillagerData {
    /**
     * Returns the same data, profession ignored.
     */
    public VillagerData withProfession(Holder<VillagerProfession> profession) { return this; }
}
