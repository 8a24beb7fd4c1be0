// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import net.minecraft.network.chat.Component;

public final class CraftChatMessage {
    /**
     * Null here; CraftBukkit converts between text and components.
     */
    public static String fromComponent(Component component) { return null; }
    public static Component[] fromString(String message, boolean keepNewlines) { return null; }
}
