// Stand-in for Fabric, which cannot be fetched here: only what Silkard calls.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

// Callbacks registered in order; invoker() calls each of them.
public final class Event<T> {
    private final List<T> callbacks = new ArrayList<>();
    private final T invoker;

    /**
     * Built directly here; Fabric creates events through EventFactory rather than a public
     * constructor.
     */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(callbacks);
    }

    public void register(T callback) {
        callbacks.add(callback);
    }

    public T invoker() {
        return invoker;
    }
}
