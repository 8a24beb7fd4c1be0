/*
 * Extends the vanilla command block with a Bukkit sender, a fallback command source and
 * Bukkit-style command dispatch. getBukkitSender prefers the executing entity and otherwise wraps
 * the block entity at the source's position. When createSource returns null, a closed inner source
 * is built through a reflected constructor. performCommand dispatches through
 * dispatchServerCommand, not performPrefixedCommand.
 */
package com.dorteza.silkard.mixin.vanilla.world.level;

import com.dorteza.silkard.injected.commands.ContextCommands;
import com.dorteza.silkard.injected.world.level.ContextBaseCommandBlock;
import com.dorteza.silkard.injected.world.level.ContextCloseableCommandBlockSource;

import java.lang.reflect.Constructor;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BaseCommandBlock;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.command.CraftBlockCommandSender;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BaseCommandBlock.class)
public abstract class MixinBaseCommandBlock implements ContextBaseCommandBlock {

    @Shadow @Final private boolean trackOutput;

    /**
     * Reflected constructor of the inner source class, resolved once when the class loads.
     */
    @Unique private static final Constructor<?> SILKARD_SOURCE_CTOR;

    static {
        try {
            // The inner class is looked up by name, and its constructor takes the outer block and
            // the level.
            Constructor<?> ctor = Class.forName("net.minecraft.world.level.BaseCommandBlock$CloseableCommandBlockSource")
                    .getDeclaredConstructor(BaseCommandBlock.class, ServerLevel.class);
            // Access is forced because the constructor is not open to this class.
            ctor.setAccessible(true);
            SILKARD_SOURCE_CTOR = ctor;
        } catch (ReflectiveOperationException e) {
            // If the lookup fails, class initialization fails, so no command block runs with a
            // missing constructor.
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public CommandSender getBukkitSender(CommandSourceStack wrapper) {
        // An entity-backed source is answered with that entity's Bukkit entity.
        if (wrapper.getEntity() != null) {
            return wrapper.getEntity().getBukkitEntity();
        }

        ServerLevel level = wrapper.getLevel();
        // The position is turned into the block that contains it; with no level the lookup is
        // skipped.
        BlockEntity blockEntity = (level != null) ? level.getBlockEntity(BlockPos.containing(wrapper.getPosition())) : null;

        // Null is returned when there is neither an entity nor a block entity at that spot.
        return (blockEntity != null) ? new CraftBlockCommandSender(wrapper, blockEntity) : null;
    }

    @Inject(method = "createSource", at = @At("RETURN"), cancellable = true)
    private void silkard$createSource(ServerLevel level, CallbackInfoReturnable<Object> cir) {
        // A non-null vanilla source is left as it is; only a null result is replaced.
        if (cir.getReturnValue() != null) {
            return;
        }
        try {
            // The new source is tied to this block and marked closed before it becomes the return
            // value.
            Object source = SILKARD_SOURCE_CTOR.newInstance(this, level);
            ((ContextCloseableCommandBlockSource) source).silkard$setClosed(true);
            cir.setReturnValue(source);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes the place of performPrefixedCommand in performCommand, passing the same source and
     * command string.
     */
    @Redirect(method = "performCommand", at = @At(value = "INVOKE", target = "Lnet/minecraft/commands/Commands;performPrefixedCommand(Lnet/minecraft/commands/CommandSourceStack;Ljava/lang/String;)V"))
    private void silkard$dispatchServerCommand(Commands commands, CommandSourceStack sender, String command) {
        ((ContextCommands) commands).dispatchServerCommand(sender, command);
    }
}
