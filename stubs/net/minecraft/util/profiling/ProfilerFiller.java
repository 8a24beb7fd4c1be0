// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.profiling;

import java.util.function.Supplier;

public interface ProfilerFiller {
    default void push(String name) {}
    default void push(Supplier<String> name) {}
    default void pop() {}
    default void popPush(String name) {}
}
