/*
 * Reacts to accessibility being switched on or off by turning semantics on or off in the engine
 * held by the view. If the view's t flag is true, nothing changes at all. When disabling, k(false)
 * is called before semantics are turned off. Afterwards, if the view has a render surface holder,
 * the surface's will-not-draw flag is recomputed.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class FlutterViewAccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {
  public final io.flutter.view.a view;

  public FlutterViewAccessibilityListener(io.flutter.view.a flutterView) {
    this.view = flutterView;
  }

  @Override
  public final void onAccessibilityStateChanged(boolean enabled) {
    FlutterEngineRef flutterEngine = view.b;

    if (view.t) {
      return;
    }

    if (enabled) {
      flutterEngine.flutterJNI.setSemanticsEnabled(true);
    } else {
      view.k(false);
      flutterEngine.flutterJNI.setSemanticsEnabled(false);
    }
    RenderSurfaceHolder renderSurfaceHolder = view.r;
    if (renderSurfaceHolder != null) {
      final boolean touchExplorationEnabled = view.c.isTouchExplorationEnabled();
      FlutterRenderSurface renderSurface = (FlutterRenderSurface) renderSurfaceHolder.target;
      // With software rendering the surface always draws; otherwise only while accessibility
      // or touch exploration is on.
      if (!renderSurface.engine.renderer.flutterJNI.getIsSoftwareRenderingEnabled()) {
        // For example, with accessibility and touch exploration both off, setWillNotDraw(true) is
        // passed; if either is on, false is passed.
        renderSurface.setWillNotDraw(!enabled && !touchExplorationEnabled);
      } else {
        renderSurface.setWillNotDraw(false);
      }
    }
  }
}
