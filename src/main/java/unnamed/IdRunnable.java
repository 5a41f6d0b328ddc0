/*
 * A Runnable whose kind picks what it does with target; kind 14 runs the work that a
 * ContinuationHolder carries.
 */
package unnamed;

public final class IdRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IdRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 14) {
            ((ContinuationHolder) target).work.run();
        }
    }
}
