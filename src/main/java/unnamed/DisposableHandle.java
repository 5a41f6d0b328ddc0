/*
 * Undoes a registration.
 */
package unnamed;

public interface DisposableHandle {
    void dispose();
}
