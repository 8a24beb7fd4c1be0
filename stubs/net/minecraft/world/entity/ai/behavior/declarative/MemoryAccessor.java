// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.entity.ai.behavior.declarative;

public class MemoryAccessor<F, Value> {
    /**
     * Both do nothing.
     */
    public void set(Value value) {}
    public void erase() {}
}
