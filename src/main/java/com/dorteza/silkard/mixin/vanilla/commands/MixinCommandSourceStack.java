/*
 * Exposes the private source field of a CommandSourceStack through a Mixin accessor, so other
 * mixins can cast a stack to this interface and read it, as MixinCommands does.
 */
package com.dorteza.silkard.mixin.vanilla.commands;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reaches the source behind a stack, whose getBukkitSender gives the stack's Bukkit sender.
 */
@Mixin(CommandSourceStack.class)
public interface MixinCommandSourceStack {

    @Accessor("source")
    CommandSource silkard$source();
}
