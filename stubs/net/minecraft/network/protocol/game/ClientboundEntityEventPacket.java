// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundEntityEventPacket implements Packet<Object> {
    public ClientboundEntityEventPacket(Entity entity, byte eventId) {}
}
