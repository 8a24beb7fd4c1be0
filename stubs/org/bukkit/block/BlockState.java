// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.block;

public interface BlockState {
    /**
     * Always false; Bukkit applies the state to the block.
     */
    default boolean update(boolean force) { return false; }
}
