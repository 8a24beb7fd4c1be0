package com.dorteza.silkard.injected.world.level.storage;

/**
 * Declares no members yet. MixinDerivedLevelData injects it into DerivedLevelData.
 */
public interface ContextDerivedLevelData {
}
