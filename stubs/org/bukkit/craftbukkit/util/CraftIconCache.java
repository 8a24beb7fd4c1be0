// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import org.bukkit.util.CachedServerIcon;

public class CraftIconCache implements CachedServerIcon {
    /**
     * Always null; CraftBukkit holds the icon's bytes.
     */
    public final byte[] value = null;
}
