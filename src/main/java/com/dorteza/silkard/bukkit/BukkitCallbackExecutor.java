/*
 * Collects tasks in a queue and runs them later, when the owner calls run; nothing runs inside
 * execute.
 */
package com.dorteza.silkard.bukkit;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * The deferred queue a ChunkMap owns for chunk load and unload callbacks. execute only queues;
 * run drains the queue on the calling thread, including tasks queued while it runs.
 */
public final class BukkitCallbackExecutor implements Executor, Runnable {

    private final Queue<Runnable> queue = new ArrayDeque<>();

    @Override
    public void execute(Runnable task) {
        // ArrayDeque rejects null elements, so execute(null) throws here.
        this.queue.add(task);
    }

    @Override
    public void run() {
        Runnable task;
        // poll checks the queue again after every task, so a task queued by another runs in the
        // same call; if a task throws, the tasks behind it stay queued for the next run.
        while ((task = this.queue.poll()) != null) {
            task.run();
        }
    }
}
