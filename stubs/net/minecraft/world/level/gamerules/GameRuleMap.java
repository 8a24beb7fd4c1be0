// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.gamerules;

import java.util.Set;

public class GameRuleMap {
    public boolean has(GameRule<?> rule) { return false; }
    public <T> T get(GameRule<T> rule) { return null; }
    public <T> void set(GameRule<T> rule, T value) {}
    public Set<GameRule<?>> keySet() { return Set.of(); }
}
