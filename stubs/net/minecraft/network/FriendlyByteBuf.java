// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public abstract class FriendlyByteBuf extends ByteBuf {
}
