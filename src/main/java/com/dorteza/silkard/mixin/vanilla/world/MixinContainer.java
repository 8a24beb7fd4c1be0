/*
 * Mixes ContextContainer into the Container interface, so that every Container is also a
 * ContextContainer.
 */
package com.dorteza.silkard.mixin.vanilla.world;

import com.dorteza.silkard.injected.world.ContextContainer;

import net.minecraft.world.Container;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Container.class)
public interface MixinContainer extends ContextContainer {
}
