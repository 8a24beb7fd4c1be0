// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level;

public final class LevelSettings {
    /**
     * Every argument is dropped here, while Minecraft keeps them in the settings.
     */
    public LevelSettings(String levelName, GameType gameType, DifficultySettings difficultySettings, boolean allowCommands, WorldDataConfiguration dataConfiguration) {}
    public record DifficultySettings(net.minecraft.world.Difficulty difficulty, boolean hardcore, boolean locked) {}
}
