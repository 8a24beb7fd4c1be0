// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.game;

import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.clock.ClockNetworkState;
import net.minecraft.world.clock.WorldClock;

public class ClientboundSetTimePacket implements Packet<Object> {
    public ClientboundSetTimePacket(long gameTime, Map<Holder<WorldClock>, ClockNetworkState> clocks) {}
}
