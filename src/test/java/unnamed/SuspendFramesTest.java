/*
 * Tests two preference-backed suspending APIs under Robolectric. The helper call runs a suspending
 * function with a caller continuation that completes a future. It asserts that the function
 * suspended first, then waits up to five seconds for the result. The executor runs each task on a
 * new thread, so results always arrive from another thread. setUp seeds the "store" preferences
 * with keys a, b and c before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuspendFramesTest {
    /**
     * A new thread per task keeps the work off the calling thread, so each call has to suspend
     * instead of finishing inline.
     */
    private final Executor executor = task -> new Thread(task).start();
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("store", 0);
        // commit writes synchronously, so the three keys exist before the test body runs.
        preferences.edit().putBoolean("a", true).putString("b", "x").putInt("c", 1).commit();
    }

    // Calls a suspending function; it must suspend, and the caller's continuation gets the result.
    private static Object call(Function<Continuation, Object> suspending) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        Continuation caller = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result.complete(value);
            }
        };
        // A function that finished inline would fail here instead of leaving the future waiting.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), suspending.apply(caller));
        // A continuation that is never resumed fails the test with TimeoutException after 5
        // seconds.
        return result.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void clearRemovesTheAllowListOrEverything() throws Exception {
        Store store = new Store(preferences, executor);
        // A list limits clearing to those keys, removing a and b but keeping c; null removes every
        // key. Both calls resume with Unit.
        assertSame(Unit.INSTANCE, call(c -> store.clear(List.of("a", "b"), null, c)));
        assertEquals(Set.of("c"), preferences.getAll().keySet());
        assertSame(Unit.INSTANCE, call(c -> store.clear(null, null, c)));
        assertEquals(Set.of(), preferences.getAll().keySet());
    }

    @Test
    public void getBoolGivesTheStoredValueOrNull() throws Exception {
        SharedPreferencesAsyncApiRegistrar registrar =
                new SharedPreferencesAsyncApiRegistrar(preferences, executor);
        assertEquals(Boolean.TRUE, call(c -> registrar.getBool("a", null, c)));
        // A missing key resumes the caller with null rather than failing.
        assertNull(call(c -> registrar.getBool("missing", null, c)));
    }
}
