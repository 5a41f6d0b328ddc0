/*
 * Runs its tasks in order, one at a time, on the executor beneath: each task is queued, and a
 * TaskRunnable of kind 0 takes the next one from the queue.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable task) {
        queue.add(task);
        executor.execute(new TaskRunnable(0, this));
    }
}
