// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public class LootContext {
    /**
     * Null; Minecraft returns the context's random source.
     */
    public RandomSource getRandom() { return null; }
    public static class Builder {
        public Builder(LootParams params) {}
        public Builder withOptionalRandomSeed(long seed) { return this; }
        public LootContext create(Optional<Identifier> randomSequence) { return new LootContext(); }
    }
}
