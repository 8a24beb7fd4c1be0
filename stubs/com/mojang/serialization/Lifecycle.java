// Stand-in for Mojang's DataFixerUpper, which cannot be fetched here: only what Silkard calls.
package com.mojang.serialization;

public class Lifecycle {
    /**
     * Ignores other and returns this, while the real add combines both lifecycles.
     */
    public Lifecycle add(Lifecycle other) { return this; }
}
