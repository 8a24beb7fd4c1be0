// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final CommandSource source;
    private final int permissionLevel;
    private final MinecraftServer server;
    public CommandSourceStack(CommandSource source, int permissionLevel, MinecraftServer server) { this.source = source; this.permissionLevel = permissionLevel; this.server = server; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public MinecraftServer getServer() { return server; }
    /**
     * broadcastToOps is ignored; Minecraft also tells operators when it is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) { if (source.acceptsSuccess()) source.sendSystemMessage(message.get()); }
    public void sendFailure(Component message) { if (source.acceptsFailure()) source.sendSystemMessage(message); }
    /**
     * These three always give null, unlike Minecraft's source stack.
     */
    public net.minecraft.world.entity.Entity getEntity() { return null; }
    public net.minecraft.server.level.ServerLevel getLevel() { return null; }
    public net.minecraft.world.phys.Vec3 getPosition() { return null; }
}
