/*
 * Tests SerialExecutor and the kinds of TaskRunnable. A TaskRunnable is built from a kind number,
 * given directly or paired with a scope in a Map.entry, and a target, and run performs that kind's
 * action on the target. Each test checks the effect through the done list or the target's own
 * state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Records effects in the order they happen, so a test can assert both what ran and in which
     * order.
     */
    private final List<String> done = new ArrayList<>();

    @Test
    public void kind0RunsQueuedTasksInOrderPastOneThatThrows() {
        // The underlying executor only queues, so the test drains it by hand and controls when
        // each task runs.
        ArrayDeque<Runnable> beneath = new ArrayDeque<>();
        SerialExecutor serial = new SerialExecutor(beneath::add);
        serial.execute(() -> done.add("a"));
        serial.execute(() -> {
            throw new IllegalStateException();
        });
        serial.execute(() -> done.add("c"));
        // The throwing task propagates out of run and is recorded as "thrown". "c" still runs
        // after it, showing the serial executor keeps going past a failure.
        while (!beneath.isEmpty()) {
            try {
                beneath.poll().run();
            } catch (IllegalStateException expected) {
                done.add("thrown");
            }
        }
        assertEquals(List.of("a", "thrown", "c"), done);
    }

    @Test
    public void kind1NotifiesOnlyAnActiveController() {
        LifecycleController controller = new LifecycleController(() -> done.add("active"));
        TaskRunnable task = new TaskRunnable(Map.entry(new ScopeHolder(controller), 1), new Subscription());
        // The controller is not active yet, so the first run records nothing and the second, after
        // activation, records "active".
        task.run();
        assertTrue(done.isEmpty());
        controller.active = true;
        task.run();
        assertEquals(List.of("active"), done);
    }

    @Test
    public void kinds2To5ReachTheirTargets() {
        FlutterJNI jni = new FlutterJNI();
        // Kind 2 reaches the engine's bridge through the holder and its engine ref and prefetches
        // the default font manager.
        new TaskRunnable(2, new FontLoaderHolder(new FlutterEngineRef(jni))).run();
        assertTrue(jni.defaultFontManagerPrefetched);
        new TaskRunnable(3, (Flusher) () -> done.add("flush")).run();
        new TaskRunnable(4, new Reporter(() -> done.add("report"))).run();
        assertEquals(List.of("flush", "report"), done);
        ViewController controller = new ViewController();
        controller.active = true;
        // Kind 5 makes the controller inactive.
        new TaskRunnable(5, controller).run();
        assertFalse(controller.active);
    }

    @Test
    public void kind6SendsStopOnlyWhenNothingIsStarted() {
        LifecycleObserverState state = new LifecycleObserverState(new LifecycleRegistry());
        // With one observer still started, kind 6 sends only pause; at zero started it also sends
        // stop, which the registry shows as its latest event.
        state.startedCount = 1;
        new TaskRunnable(6, state).run();
        assertTrue(state.pauseSent && !state.stopSent);
        assertEquals(LifecycleEvent.ON_PAUSE, state.registry.latest);
        state.startedCount = 0;
        new TaskRunnable(6, state).run();
        assertTrue(state.stopSent);
        assertEquals(LifecycleEvent.ON_STOP, state.registry.latest);
    }

    @Test
    public void kinds7To9WriteSettleAndResubmit() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("w", 0);
        // Each queued entry is written followed by the separator, so "a" and "b" become "a,b,"
        // under key "queue".
        PreferenceWriter writer = new PreferenceWriter(preferences, "queue", ",");
        writer.queue.add("a");
        writer.queue.add("b");
        new TaskRunnable(7, writer).run();
        assertEquals("a,b,", preferences.getString("queue", null));

        ServiceIntentTask task = new ServiceIntentTask(new Intent("EVENT"));
        new TaskRunnable(8, task).run();
        // Kind 8 is run twice on the same task. The completion has succeeded and a "took too long"
        // message is logged under FirebaseMessaging.
        new TaskRunnable(8, task).run();
        assertTrue(task.completion.getTask().isSuccessful());
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg.contains("took too long"));

        List<Runnable> submitted = new ArrayList<>();
        // Kind 9 submits the work to the executor rather than running it, so "work" appears only
        // after the submitted runnable runs.
        new TaskRunnable(9, new ContinuationHolder(new TaskExecutor(submitted::add), () -> done.add("work"))).run();
        assertTrue(done.isEmpty());
        submitted.get(0).run();
        assertEquals(List.of("work"), done);
    }
}
