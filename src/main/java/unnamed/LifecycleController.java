/*
 * Whether a scope is active, and the listener told when it is.
 */
package unnamed;

public final class LifecycleController {
    public final ActiveListener listener;
    public boolean active;

    public LifecycleController(ActiveListener listener) {
        this.listener = listener;
    }

    public final boolean isActive() {
        return active;
    }
}
