/*
 * Declares a ByteBuf data property as an overloaded getter and setter; both defaults throw
 * ContextStateException until an implementing type supplies real bodies.
 */
package com.dorteza.silkard.injected.network;

import com.dorteza.silkard.util.ContextStateException;

import io.netty.buffer.ByteBuf;

public interface ContextDiscardedPayload {
    default ByteBuf silkard$data() {
        throw new ContextStateException("Not implemented");
    }

    default void silkard$data(ByteBuf data) {
        throw new ContextStateException("Not implemented");
    }
}
