/*
 * The engine's renderer, with the native bridge it draws through.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterRenderer {
    public final FlutterJNI flutterJNI;

    public FlutterRenderer(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }
}
