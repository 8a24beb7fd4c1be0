// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.storage.SavedDataStorage;

public class WanderingTraderSpawner implements CustomSpawner {
    /**
     * Ignores the storage.
     */
    public WanderingTraderSpawner(SavedDataStorage savedDataStorage) {}
}
