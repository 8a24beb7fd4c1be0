/*
 * Adds to the command block's inner closeable source a setter for its closed flag, plus a way to
 * get the Bukkit sender, which it passes to the enclosing block.
 */
package com.dorteza.silkard.mixin.vanilla.world.level;

import com.dorteza.silkard.injected.world.level.ContextBaseCommandBlock;
import com.dorteza.silkard.injected.world.level.ContextCloseableCommandBlockSource;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.BaseCommandBlock;

import org.bukkit.command.CommandSender;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(targets = "net.minecraft.world.level.BaseCommandBlock$CloseableCommandBlockSource")
public class MixinBaseCommandBlock$CloseableCommandBlockSource implements ContextCloseableCommandBlockSource {

    /**
     * The enclosing BaseCommandBlock instance of this inner class.
     */
    @Shadow @Final private BaseCommandBlock this$0;

    @Shadow private boolean closed;

    @Override
    public void silkard$setClosed(boolean closed) {
        // MixinBaseCommandBlock calls this to mark a reflectively built source as closed.
        this.closed = closed;
    }

    /**
     * The wrapper is handed on unchanged to the outer block's ContextBaseCommandBlock
     * implementation.
     */
    public CommandSender getBukkitSender(CommandSourceStack wrapper) { return ((ContextBaseCommandBlock) this.this$0).getBukkitSender(wrapper); }
}
