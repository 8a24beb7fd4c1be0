/*
 * Injects an empty callback at the start of CommandBlockEntity.getCommandBlock, so the method's
 * result is unchanged; require = 0 lets the mixin load even when that injection point is not
 * found.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block.entity;

import net.minecraft.world.level.BaseCommandBlock;
import net.minecraft.world.level.block.entity.CommandBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CommandBlockEntity.class)
public class MixinCommandBlockEntity {

    @Inject(method = "getCommandBlock", at = @At("HEAD"), require = 0)
    private void silkard$getCommandBlock(final CallbackInfoReturnable<BaseCommandBlock> cir) {
    }
}
