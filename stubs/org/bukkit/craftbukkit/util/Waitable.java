// Stand-in for CraftBukkit, which cannot be fetched here: only what Silkard calls.
package org.bukkit.craftbukkit.util;

import java.util.concurrent.ExecutionException;

public abstract class Waitable<T> implements Runnable {
    /**
     * It never calls evaluate, and get returns null.
     */
    @Override public void run() {}
    protected abstract T evaluate();
    public T get() throws InterruptedException, ExecutionException { return null; }
}
