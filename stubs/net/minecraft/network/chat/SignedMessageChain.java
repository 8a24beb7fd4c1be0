// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.chat;

public class SignedMessageChain {
    public static class DecodeException extends Exception {}
}
