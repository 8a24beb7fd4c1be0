// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.behavior.declarative;

import java.util.Optional;

public class BehaviorBuilder {
    public static class Instance<E> {
        /**
         * Always null, and tryGet always empty, whatever is stored.
         */
        public <Value> Value get(MemoryAccessor<?, Value> accessor) { return null; }
        public <Value> Optional<Value> tryGet(MemoryAccessor<?, Value> accessor) { return Optional.empty(); }
    }
}
