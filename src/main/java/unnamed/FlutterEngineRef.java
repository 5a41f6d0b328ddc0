/*
 * Handle to the UI engine: its native bridge, and its renderer, which draws through the same
 * bridge.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterEngineRef {
    public final FlutterJNI flutterJNI;
    public final FlutterRenderer renderer;

    public FlutterEngineRef(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
        this.renderer = new FlutterRenderer(flutterJNI);
    }
}
