/*
 * Mixes ContextContainerLevelAccess into the game's ContainerLevelAccess interface, so any access
 * object can be cast to that extra type.
 */
package com.dorteza.silkard.mixin.vanilla.world.inventory;

import com.dorteza.silkard.injected.world.inventory.ContextContainerLevelAccess;

import net.minecraft.world.inventory.ContainerLevelAccess;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ContainerLevelAccess.class)
public interface MixinContainerLevelAccess extends ContextContainerLevelAccess {

}
