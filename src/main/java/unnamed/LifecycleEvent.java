/*
 * The lifecycle events that a registry handles.
 */
package unnamed;

public enum LifecycleEvent {
    ON_PAUSE,
    ON_STOP
}
