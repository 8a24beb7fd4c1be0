/*
 * Fires a BlockRedstoneEvent at the head of setPoweredAndUpdate and rewrites the incoming
 * isPowered flag from the event's new current.
 */
package com.dorteza.silkard.mixin.vanilla.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CommandBlock;
import net.minecraft.world.level.block.entity.CommandBlockEntity;

import org.bukkit.craftbukkit.event.CraftEventFactory;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(CommandBlock.class)
public class MixinCommandBlock {

    @ModifyVariable(method = "setPoweredAndUpdate", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private boolean silkard$commandBlockRedstone(boolean isPowered, Level level, BlockPos pos, CommandBlockEntity commandBlock) {
        // Booleans map to 0 or 15. Example: if the entity is unpowered and isPowered is true, the
        // event runs 0 to 15; a listener that sets 0 makes the method see false.
        int oldCurrent = commandBlock.isPowered() ? 15 : 0;
        int newCurrent = isPowered ? 15 : 0;
        // The event fires on every call, including when the powered state is unchanged.
        BlockRedstoneEvent event = CraftEventFactory.callRedstoneChange(level, pos, oldCurrent, newCurrent);
        return event.getNewCurrent() > 0;
    }
}
