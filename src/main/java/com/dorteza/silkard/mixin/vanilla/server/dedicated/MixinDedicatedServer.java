/*
 * Wires the Bukkit server into the dedicated server's startup and its RCON path. During
 * initServer, once the player list exists, silkard$bukkitInit builds a CraftServer, stores it on
 * the server through ContextMinecraftServer, and registers it with Bukkit if none is registered
 * yet. RCON commands are sent through silkard$runCommand, which runs them on the server thread and
 * returns what the console collected. Both paths share the CraftServer stored on the server, so
 * runCommand needs bukkitInit to have run first, or its plugin manager call fails on null.
 */
package com.dorteza.silkard.mixin.vanilla.server.dedicated;

import com.dorteza.silkard.injected.server.ContextDedicatedServer;
import com.dorteza.silkard.injected.server.ContextMinecraftServer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.rcon.RconConsoleSource;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.event.server.RemoteServerCommandEvent;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DedicatedServer.class)
public abstract class MixinDedicatedServer implements ContextDedicatedServer {

    /**
     * The dedicated server's own RCON console, which the overwritten runCommand passes on.
     */
    @Shadow @Final private RconConsoleSource rconConsoleSource;

    /**
     * The Bukkit server is made as soon as initServer has set the player list it wraps, so it exists
     * before loadLevel loads the plugins.
     */
    @Inject(method = "initServer", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/dedicated/DedicatedServer;setPlayerList(Lnet/minecraft/server/players/PlayerList;)V", shift = At.Shift.AFTER))
    private void silkard$makeBukkitServer(CallbackInfoReturnable<Boolean> cir) {
        this.silkard$bukkitInit();
    }

    /**
     * Makes this server's CraftServer and hands it to MinecraftServer and to Bukkit. False when the
     * server already has one.
     */
    @Override
    public boolean silkard$bukkitInit() {
        DedicatedServer server = this.self();
        // This guard makes the call idempotent: a second call, or one after something else has
        // stored a CraftServer, returns false and builds nothing.
        if (((ContextMinecraftServer) server).silkard$server() != null) {
            return false;
        }
        // CraftServer wraps the player list set just before, which is why the injection point
        // comes after setPlayerList.
        CraftServer craftServer = new CraftServer(server, server.getPlayerList());
        ((ContextMinecraftServer) server).silkard$setServer(craftServer);
        // Bukkit's server is a singleton: one that is already set stays.
        if (Bukkit.getServer() == null) {
            Bukkit.setServer(craftServer);
        }
        return true;
    }

    @Override
    public DedicatedServer self() {
        // The double cast through Object lets the mixin class, which Java sees as unrelated to
        // DedicatedServer, refer to the instance it is merged into.
        return (DedicatedServer) (Object) this;
    }

    /**
     * This replaces vanilla runCommand, so an RCON command runs through silkard$runCommand with the
     * server's RCON console.
     */
    @Overwrite
    public String runCommand(String command) {
        return this.silkard$runCommand(this.rconConsoleSource, command);
    }

    /**
     * Runs an RCON command on the server thread as the remote console: RemoteServerCommandEvent
     * first, then the Bukkit command map, and vanilla for a command the map does not know. Returns
     * what the console collected.
     */
    @Override
    public String silkard$runCommand(RconConsoleSource rconConsoleSource, String command) {
        DedicatedServer server = this.self();
        // executeBlocking waits until the task has run on the server thread, so the response read
        // on return is complete.
        server.executeBlocking(() -> {
            // Clears the console's earlier output before this command writes to it.
            rconConsoleSource.prepareForCommand();
            CommandSourceStack source = rconConsoleSource.createCommandSourceStack();
            CraftServer craftServer = ((ContextMinecraftServer) server).silkard$server();
            // The Bukkit sender for the remote console comes from the stack made just above.
            RemoteServerCommandEvent event = new RemoteServerCommandEvent(rconConsoleSource.getBukkitSender(source), command);
            craftServer.getPluginManager().callEvent(event);
            // A plugin may change the sender or the command in the event, so both are read back
            // from it; a cancelled event runs nothing.
            if (!event.isCancelled() && !craftServer.getCommandMap().dispatch(event.getSender(), event.getCommand())) {
                // Vanilla gets the event's command, possibly rewritten, but the original stack,
                // not event.getSender().
                server.getCommands().performPrefixedCommand(source, event.getCommand());
            }
        });
        return rconConsoleSource.getCommandResponse();
    }
}
