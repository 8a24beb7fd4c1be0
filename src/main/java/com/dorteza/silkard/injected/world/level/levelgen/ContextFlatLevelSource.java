package com.dorteza.silkard.injected.world.level.levelgen;

/**
 * Declares no members yet. MixinFlatLevelSource injects it into FlatLevelSource.
 */
public interface ContextFlatLevelSource {
}
