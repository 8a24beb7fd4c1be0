// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    BlockState getState();
    Material getType();
    int getX();
    int getY();
    int getZ();
}
