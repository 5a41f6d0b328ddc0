/*
 * Keeps the delegate that a wrapper is given.
 */
package unnamed;

public class BaseDelegate {
    public final Delegate delegate;

    public BaseDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
