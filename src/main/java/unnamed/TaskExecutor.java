/*
 * Submits work to the executor beneath.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Hands the task straight to the wrapped executor, so its threading and ordering decide when
     * the task runs.
     */
    public final void submit(Runnable task) {
        executor.execute(task);
    }
}
