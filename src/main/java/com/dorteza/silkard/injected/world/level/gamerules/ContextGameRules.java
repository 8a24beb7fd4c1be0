/*
 * Adds level-aware overloads to GameRules for three kinds of change: set one rule, copy every rule
 * from another GameRules or a GameRuleMap, or copy one rule out of a map.
 */
package com.dorteza.silkard.injected.world.level.gamerules;

import com.dorteza.silkard.util.ContextStateException;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleMap;
import net.minecraft.world.level.gamerules.GameRules;

import org.jetbrains.annotations.Nullable;

/**
 * Every default throws ContextStateException until a mixin on GameRules overrides it.
 * The level names the world whose rules change; null means the server-wide rules.
 */
public interface ContextGameRules {
    /**
     * T ties the value to the rule's own type, so a value of the wrong type is rejected at compile
     * time.
     */
    default <T> void set(GameRule<T> gameRule, T value, @Nullable ServerLevel server) {
        throw new ContextStateException("Not implemented");
    }

    default void setAll(GameRules other, @Nullable ServerLevel server) {
        throw new ContextStateException("Not implemented");
    }

    default void setAll(GameRuleMap gameRulesMap, @Nullable ServerLevel server) {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Copies only gameRule's value out of gameRulesMap, leaving every other rule as it was.
     */
    default <T> void setFromOther(GameRuleMap gameRulesMap, GameRule<T> gameRule, @Nullable ServerLevel server) {
        throw new ContextStateException("Not implemented");
    }
}
