/*
 * The engine whose default font manager is to be prefetched.
 */
package unnamed;

public final class FontLoaderHolder {
    public final FlutterEngineRef engine;

    public FontLoaderHolder(FlutterEngineRef engine) {
        this.engine = engine;
    }
}
