/*
 * Targets AbstractPiglin but adds no fields, methods or injections.
 */
package com.dorteza.silkard.mixin.vanilla.world.entity.monster.piglin;

import net.minecraft.world.entity.monster.piglin.AbstractPiglin;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AbstractPiglin.class)
public class MixinAbstractPiglin {
}
