// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.scores;

import net.minecraft.world.level.saveddata.SavedDataType;

public class ScoreboardSaveData {
    public static final SavedDataType<ScoreboardSaveData> TYPE = new SavedDataType<>();
    public Object getData() { return null; }
}
