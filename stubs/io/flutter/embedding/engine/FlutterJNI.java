/*
 * Stand-in for the UI engine's native bridge (the engine is not rebuilt here): it keeps the
 * state that the app's code gives it and reads back.
 */
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean semanticsEnabled;
    public boolean softwareRenderingEnabled;
    public boolean defaultFontManagerPrefetched;

    public void setSemanticsEnabled(boolean enabled) {
        semanticsEnabled = enabled;
    }

    public boolean getIsSoftwareRenderingEnabled() {
        return softwareRenderingEnabled;
    }

    public void prefetchDefaultFontManager() {
        defaultFontManagerPrefetched = true;
    }
}
