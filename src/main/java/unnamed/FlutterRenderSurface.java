/*
 * The view that the engine renders into.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class FlutterRenderSurface extends View {
    public final FlutterEngineRef engine;

    public FlutterRenderSurface(Context context, FlutterEngineRef engine) {
        super(context);
        this.engine = engine;
    }
}
