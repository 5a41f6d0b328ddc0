/*
 * How many observers are resumed and started, and whether ON_PAUSE and ON_STOP were sent to the
 * registry.
 */
package unnamed;

public final class LifecycleObserverState {
    public final LifecycleRegistry registry;
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent;
    public boolean stopSent;

    public LifecycleObserverState(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
