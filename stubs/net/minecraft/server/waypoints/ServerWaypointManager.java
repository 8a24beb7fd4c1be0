// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.server.waypoints;

import net.minecraft.server.level.ServerPlayer;

public class ServerWaypointManager {
    public void updatePlayer(ServerPlayer player) {}
    public void breakAllConnections() {}
}
