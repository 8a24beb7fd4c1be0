// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.context;

public final class ContextMap {
    public static final ContextMap EMPTY = null;
}
