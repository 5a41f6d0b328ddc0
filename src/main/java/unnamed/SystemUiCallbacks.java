/*
 * The owner of a SystemUiVisibilityForwarder, told the new system UI visibility flags.
 */
package unnamed;

public interface SystemUiCallbacks {
    void onSystemUiVisibilityChanged(int visibility);
}
