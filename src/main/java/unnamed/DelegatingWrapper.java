/*
 * Passes its delegate to BaseDelegate and adds no behaviour of its own.
 */
package unnamed;

public final class DelegatingWrapper extends BaseDelegate {
  public DelegatingWrapper(Delegate delegate) {
    super(delegate);
  }
}
