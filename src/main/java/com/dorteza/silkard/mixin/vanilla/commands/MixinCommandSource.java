package com.dorteza.silkard.mixin.vanilla.commands;

import com.dorteza.silkard.injected.commands.ContextCommandSource;

import net.minecraft.commands.CommandSource;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Adds ContextCommandSource's methods to every CommandSource and declares nothing itself.
 */
@Mixin(CommandSource.class)
public interface MixinCommandSource extends ContextCommandSource { }
