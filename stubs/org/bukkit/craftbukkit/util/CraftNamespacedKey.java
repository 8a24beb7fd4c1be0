// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import net.minecraft.resources.Identifier;

import org.bukkit.NamespacedKey;

public final class CraftNamespacedKey {
    public static NamespacedKey fromMinecraft(Identifier id) { return new NamespacedKey(id.getNamespace(), id.getPath()); }
}
