/*
 * Each change becomes a DispatchRunnable of kind 2 that holds this forwarder and the visibility
 * flags, so the change is handled after this callback returns, not inside it.
 */
package unnamed;

import android.view.View;

/**
 * Posts system UI visibility changes to the view's thread.
 */
public final class SystemUiVisibilityForwarder implements View.OnSystemUiVisibilityChangeListener {
  public final SystemUiCallbacks owner;
  public final View view;

  public SystemUiVisibilityForwarder(SystemUiCallbacks owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public final void onSystemUiVisibilityChange(int visibility) {
    DispatchRunnable task = new DispatchRunnable(this, visibility, 2);
    view.post(task);
  }
}
