// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.clock;

import com.dorteza.silkard.injected.world.clock.ContextServerClockInstance;
import com.dorteza.silkard.injected.world.clock.ContextServerClockManager;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.world.level.saveddata.SavedData;

public class ServerClockManager extends SavedData implements ContextServerClockManager {
    public void tick() {}
    /**
     * Gives null here, unlike Minecraft, which builds a full time-sync packet.
     */
    public ClientboundSetTimePacket createFullSyncPacket() { return null; }
    public static class ServerClockInstance implements ContextServerClockInstance {
        public long totalTicks() { return 0L; }
        public void tick() {}
    }
}
