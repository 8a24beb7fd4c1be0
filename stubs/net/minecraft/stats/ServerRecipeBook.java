// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.stats;

import net.minecraft.server.level.ServerPlayer;

public class ServerRecipeBook {
    public void sendInitialRecipeBook(ServerPlayer player) {}
}
