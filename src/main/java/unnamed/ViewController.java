/*
 * A view's controller, active or not.
 */
package unnamed;

public final class ViewController {
    public boolean active;

    public final void setActive(boolean active) {
        this.active = active;
    }
}
