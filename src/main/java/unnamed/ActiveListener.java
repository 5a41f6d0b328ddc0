/*
 * Told that its scope is active.
 */
package unnamed;

public interface ActiveListener {
    void notifyActive();
}
