/*
 * Makes FurnaceBlockEntity implement ContextFurnaceBlockEntity, so furnace block entities can be
 * cast to that interface; the mixin adds no members.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import com.dorteza.silkard.injected.world.level.block.entity.ContextFurnaceBlockEntity;

import net.minecraft.world.level.block.entity.FurnaceBlockEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(FurnaceBlockEntity.class)
public class MixinFurnaceBlockEntity implements ContextFurnaceBlockEntity {

}
