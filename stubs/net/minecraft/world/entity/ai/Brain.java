// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai;

import java.util.Optional;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

/**
 * Stores nothing: getMemory stays empty even after setMemory.
 */
public class Brain<E> {
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.empty(); }
    public <U> void setMemory(MemoryModuleType<U> type, U value) {}
}
