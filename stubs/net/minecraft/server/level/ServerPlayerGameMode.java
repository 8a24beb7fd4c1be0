// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.level;

public class ServerPlayerGameMode {
    public void setLevel(ServerLevel level) {}
}
