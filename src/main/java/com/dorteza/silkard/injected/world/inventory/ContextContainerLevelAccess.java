package com.dorteza.silkard.injected.world.inventory;

/**
 * Declares no members yet. MixinContainerLevelAccess injects it into ContainerLevelAccess.
 */
public interface ContextContainerLevelAccess {
}
