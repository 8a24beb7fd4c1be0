// Stand-in for Mojang's DataFixerUpper, which cannot be fetched here: only what Silkard calls.
package com.mojang.serialization;

public class Dynamic<T> {
    /**
     * Always null here, even the default; the real one returns the element or the default.
     */
    public T getElement(String key, T defaultValue) { return null; }
}
