// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public class ClientboundContainerSetSlotPacket implements Packet<Object> {
    public ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack itemStack) {}
}
