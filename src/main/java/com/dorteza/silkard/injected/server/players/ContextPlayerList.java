/*
 * Declares one player-list hook, taking no arguments and returning nothing, that pushes recipe
 * data out again.
 */
package com.dorteza.silkard.injected.server.players;

import com.dorteza.silkard.util.ContextStateException;

public interface ContextPlayerList {
    /**
     * Throws ContextStateException unless the implementing class overrides it.
     * Sends the recipes and recipe books to every player again.
     */
    default void reloadRecipes() {
        throw new ContextStateException("Not implemented");
    }
}
