// Stand-in for Mojang's DataFixerUpper, which cannot be fetched here: only what Silkard calls.
package com.mojang.datafixers.util;

import java.util.Optional;

public abstract class Either<L, R> {
    /**
     * Returns null in this stub, while DataFixerUpper's Either.left wraps the value.
     */
    public static <L, R> Either<L, R> left(L value) { return null; }
    public abstract Optional<L> left();
}
