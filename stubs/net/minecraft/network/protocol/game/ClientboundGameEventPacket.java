// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundGameEventPacket implements Packet<Object> {
    public static final Type LIMITED_CRAFTING = new Type();
    public static final Type IMMEDIATE_RESPAWN = new Type();
    /**
     * Unlike Minecraft, this stub stores neither the event type nor the parameter.
     */
    public ClientboundGameEventPacket(Type event, float param) {}
    public static class Type {}
    public static final Type STOP_RAINING = new Type();
    public static final Type START_RAINING = new Type();
    public static final Type RAIN_LEVEL_CHANGE = new Type();
    public static final Type THUNDER_LEVEL_CHANGE = new Type();
}
