/*
 * Tests two view listeners under Robolectric. check fills the fields of view with the engine, the
 * AccessibilityManager and a holder for the surface. It presets the surface's willNotDraw to the
 * opposite of the expected value, fires the accessibility listener and asserts the result. The
 * first test then steers the outcome through accessibleNavigation, touch exploration and software
 * rendering. The second shows that a system UI visibility change is posted to the main looper
 * rather than delivered inline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FlutterJNI jni = new FlutterJNI();
    private final io.flutter.view.a view = new io.flutter.view.a();
    private final FlutterRenderSurface surface = new FlutterRenderSurface(app, new FlutterEngineRef(jni));

    // Sets the surface to the opposite first, so the listener's choice shows.
    private void check(boolean enabled, boolean willNotDraw) {
        view.b = surface.engine;
        view.c = app.getSystemService(AccessibilityManager.class);
        view.r = new RenderSurfaceHolder(surface);
        // Presetting the opposite value means the assertion can only pass if the listener set
        // willNotDraw itself.
        surface.setWillNotDraw(!willNotDraw);
        new FlutterViewAccessibilityListener(view).onAccessibilityStateChanged(enabled);
        assertEquals(willNotDraw, surface.willNotDraw());
    }

    @Test
    public void accessibilitySwitchesSemanticsAndDrawing() {
        // Turning accessibility on enables semantics on the bridge and lets the surface draw.
        check(true, false);
        assertTrue(jni.semanticsEnabled);
        view.accessibleNavigation = true;
        // Turning it off clears accessibleNavigation, disables semantics and stops the surface
        // drawing.
        check(false, true);
        assertFalse(view.accessibleNavigation || jni.semanticsEnabled);
        shadowOf(view.c).setTouchExplorationEnabled(true);
        // With touch exploration on, the surface keeps drawing even when accessibility is reported
        // off; software rendering has the same effect below.
        check(false, false);
        shadowOf(view.c).setTouchExplorationEnabled(false);
        jni.softwareRenderingEnabled = true;
        check(false, false);
        view.t = true;
        // With view.t set, even an enabled change leaves semantics off.
        new FlutterViewAccessibilityListener(view).onAccessibilityStateChanged(true);
        assertFalse(jni.semanticsEnabled);
    }

    @Test
    public void visibilityChangeReachesTheOwnerOnceTheLooperRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View content = new View(activity);
        activity.setContentView(content);
        int[] seen = {-1};
        new SystemUiVisibilityForwarder(visibility -> seen[0] = visibility, content)
                .onSystemUiVisibilityChange(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Nothing is delivered until the main looper runs its queued tasks.
        assertEquals(-1, seen[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, seen[0]);
    }
}
