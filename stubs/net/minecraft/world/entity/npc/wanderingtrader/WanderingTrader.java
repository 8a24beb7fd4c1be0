// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.level.Level;

public class WanderingTrader extends AbstractVillager {
    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) { super(type, level); }
    /**
     * Ignores the delay.
     */
    public void setDespawnDelay(int delay) {}
}
