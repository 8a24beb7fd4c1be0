// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.gamerules;

import com.dorteza.silkard.injected.world.level.gamerules.ContextGameRules;

public class GameRules implements ContextGameRules {
    public static final GameRule<Boolean> ADVANCE_TIME = new GameRule<>();
    public static final GameRule<Boolean> REDUCED_DEBUG_INFO = new GameRule<>();
    public static final GameRule<Boolean> LIMITED_CRAFTING = new GameRule<>();
    public static final GameRule<Boolean> IMMEDIATE_RESPAWN = new GameRule<>();
    public static final GameRule<Boolean> LOCATOR_BAR = new GameRule<>();
    /**
     * Returns null for every rule; Minecraft returns the rule's current value, never null.
     */
    public <T> T get(GameRule<T> rule) { return null; }
    public static final GameRule<Boolean> MOB_GRIEFING = new GameRule<>();
    public static final GameRule<Boolean> MOB_DROPS = new GameRule<>();
    public static final GameRule<Boolean> BLOCK_DROPS = new GameRule<>();
    public static final GameRule<Boolean> TNT_EXPLODES = new GameRule<>();
}
