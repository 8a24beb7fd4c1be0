package com.dorteza.silkard.injected.world.level.entity;

/**
 * Declares no members yet. MixinEntityAccess injects it into EntityAccess.
 */
public interface ContextEntityAccess {
}
