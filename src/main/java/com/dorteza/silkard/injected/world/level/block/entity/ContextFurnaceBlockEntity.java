package com.dorteza.silkard.injected.world.level.block.entity;

/**
 * Declares no members yet. MixinFurnaceBlockEntity injects it into FurnaceBlockEntity.
 */
public interface ContextFurnaceBlockEntity {
}
