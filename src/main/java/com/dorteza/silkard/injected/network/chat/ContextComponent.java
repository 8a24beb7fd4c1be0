/*
 * Makes a chat Component iterable over Components, with both the stream and the iterator
 * defaulting to throwing ContextStateException.
 */
package com.dorteza.silkard.injected.network.chat;

import com.dorteza.silkard.util.ContextStateException;

import java.util.Iterator;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;

import org.jspecify.annotations.NonNull;

public interface ContextComponent extends Iterable<Component> {
    default Stream<Component> stream() {
        throw new ContextStateException("Not implemented");
    }

    /**
     * Because this overrides Iterable.iterator, a for-each loop over an implementer that keeps
     * this default throws ContextStateException.
     */
    @Override
    default @NonNull Iterator<Component> iterator() {
        throw new ContextStateException("Not implemented");
    }
}
