/*
 * A scope and the lifecycle controller that tells whether it is active.
 */
package unnamed;

public final class ScopeHolder {
    public final LifecycleController controller;

    public ScopeHolder(LifecycleController controller) {
        this.controller = controller;
    }
}
