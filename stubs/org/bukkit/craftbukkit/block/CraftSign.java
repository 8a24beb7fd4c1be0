// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.block;

import net.minecraft.network.chat.Component;

public class CraftSign {
    /**
     * Always null; CraftBukkit converts each line to a component.
     */
    public static Component[] sanitizeLines(String[] lines) { return null; }
}
