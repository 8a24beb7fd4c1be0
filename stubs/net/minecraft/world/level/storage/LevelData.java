// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage;

public interface LevelData {
    final class RespawnData {
        /**
         * Returns null; Minecraft builds the respawn data.
         */
        public static RespawnData of(net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimension, net.minecraft.core.BlockPos pos, float yaw, float pitch) { return null; }
        public net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimension() { return null; }
        public net.minecraft.core.BlockPos pos() { return null; }
        public float yaw() { return 0; }
        public float pitch() { return 0; }
    }
}
