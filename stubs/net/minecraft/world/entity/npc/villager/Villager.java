// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
    /**
     * Null here, and setVillagerData stores nothing.
     */
    public VillagerData getVillagerData() { return null; }
    public void setVillagerData(VillagerData data) {}
    public void refreshBrain(ServerLevel level) {}
}
