// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextKeySet;

public class LootParams {
    public static class Builder {
        public Builder(ServerLevel level) {}
        public <T> Builder withParameter(ContextKey<T> key, T value) { return this; }
        public <T> Builder withOptionalParameter(ContextKey<T> key, T value) { return this; }
        /**
         * Null; Minecraft checks the parameters against the set.
         */
        public LootParams create(ContextKeySet contextKeySet) { return null; }
    }
}
