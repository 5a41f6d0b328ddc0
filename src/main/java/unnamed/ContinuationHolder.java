/*
 * Work to be resubmitted, with the executor that runs it.
 */
package unnamed;

public final class ContinuationHolder {
    public final TaskExecutor executor;
    public final Runnable work;

    public ContinuationHolder(TaskExecutor executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
