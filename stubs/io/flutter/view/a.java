/*
 * Stand-in for the UI engine's accessibility view (the engine is not rebuilt here): the fields
 * and the method that the app's accessibility listener uses; k keeps the value it is given.
 */
package io.flutter.view;

import android.view.accessibility.AccessibilityManager;

import unnamed.FlutterEngineRef;
import unnamed.RenderSurfaceHolder;

public class a {
    public FlutterEngineRef b;
    public AccessibilityManager c;
    public RenderSurfaceHolder r;
    public boolean t;
    public boolean accessibleNavigation;

    public void k(boolean accessibleNavigation) {
        this.accessibleNavigation = accessibleNavigation;
    }
}
