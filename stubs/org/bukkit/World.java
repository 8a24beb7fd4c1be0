// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

public interface World {
    default long getSeed() { return 0; }
    enum Environment {
        NORMAL(0), NETHER(-1), THE_END(1), CUSTOM(-999);

        private final int id;

        Environment(int id) {
            this.id = id;
        }

        public int getId() { return id; }
        /**
         * Always null here, where Bukkit returns the environment with that id.
         */
        public static Environment getEnvironment(int id) { return null; }
    }
    default org.bukkit.block.Block getBlockAt(int x, int y, int z) { return null; }
}
