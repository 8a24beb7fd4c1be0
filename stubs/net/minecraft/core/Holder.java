// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.core;

public interface Holder<T> {
    T value();
    boolean is(Holder<T> other);
    String getRegisteredName();
    interface Reference<T> extends Holder<T> { java.util.Optional<net.minecraft.resources.ResourceKey<T>> unwrapKey(); }
}
