/*
 * An unchecked exception that carries only a message, so code can throw it without a throws
 * clause.
 */
package com.dorteza.silkard.util;

/**
 * Thrown by an injected interface's default when no mixin gives the member its implementation.
 */
public class ContextStateException extends RuntimeException {

    public ContextStateException(String message) {
        super(message);
    }
}
