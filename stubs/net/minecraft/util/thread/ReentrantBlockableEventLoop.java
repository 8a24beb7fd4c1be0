// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.util.thread;

import java.util.concurrent.Executor;

public abstract class ReentrantBlockableEventLoop<R extends Runnable> implements Executor {
    public ReentrantBlockableEventLoop(String name, boolean propagatesCrashes) {}
    /**
     * The task never runs here, unlike Minecraft, which runs or queues it.
     */
    @Override public void execute(Runnable task) {}
    public void executeBlocking(Runnable task) {}
    protected boolean runningTask() { return false; }
    public void runAllTasks() {}
}
