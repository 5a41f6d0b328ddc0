/*
 * Work posted to a view's thread; kind 2 hands value, the system UI visibility flags, to the
 * owner of the target SystemUiVisibilityForwarder.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public DispatchRunnable(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            ((SystemUiVisibilityForwarder) target).owner.onSystemUiVisibilityChanged(value);
        }
    }
}
