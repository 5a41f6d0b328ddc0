/*
 * Takes each lifecycle event it handles as its latest.
 */
package unnamed;

public final class LifecycleRegistry {
    public LifecycleEvent latest;

    public final void handleEvent(LifecycleEvent event) {
        latest = event;
    }
}
