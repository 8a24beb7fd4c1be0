// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

import com.dorteza.silkard.injected.world.level.storage.ContextPrimaryLevelData;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.Lifecycle;
import net.minecraft.world.level.LevelSettings;

public class PrimaryLevelData implements ServerLevelData, WorldData, ContextPrimaryLevelData {
    public PrimaryLevelData(LevelSettings settings, SpecialWorldProperty specialWorldProperty, Lifecycle lifecycle) {}
    public ServerLevelData overworldData() { return this; }
    public void setModdedInfo(String serverBrand, boolean isModded) {}
    /**
     * Returns null; Minecraft parses the level data from the dynamic.
     */
    public static PrimaryLevelData parse(Dynamic<?> dynamic, LevelSettings settings, SpecialWorldProperty specialWorldProperty, Lifecycle lifecycle) { return null; }
    public enum SpecialWorldProperty { NONE }
}
