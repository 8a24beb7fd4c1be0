// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world;

import net.minecraft.world.level.saveddata.SavedDataType;

public class Stopwatches {
    public static final SavedDataType<Stopwatches> TYPE = new SavedDataType<>();
}
