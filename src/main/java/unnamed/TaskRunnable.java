/*
 * One Runnable class whose kind, fixed at construction, selects the action run performs on target,
 * which is cast to the type that kind expects; a mismatched target fails with ClassCastException.
 * The Map.Entry constructor always gives kind 1, while the other constructor takes any kind, and
 * unknown values fall to the default branch. The actions range from draining a serial executor's
 * queue and dispatching lifecycle events to writing a preferences string and timing out a service
 * intent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Map.Entry entry, Subscription subscription) {
        kind = 1;
        target = entry;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Runs one queued task, then reschedules itself while work remains.
                final SerialExecutor serialExecutor = (SerialExecutor) target;
                final Executor executor = serialExecutor.executor;
                final ConcurrentLinkedQueue queue = serialExecutor.queue;
                final AtomicBoolean running = serialExecutor.running;
                // compareAndSet lets only one runner work on the queue at a time; a runner that
                // finds the flag already set does nothing.
                if (running.compareAndSet(false, true)) {
                    try {
                        final Runnable runnable = (Runnable) queue.poll();
                        if (runnable != null) {
                            runnable.run();
                        }
                    } finally {
                        // The flag is cleared before the queue is checked, and a new kind 0 task
                        // is submitted only while items remain, so each execution runs at most one
                        // queued task, even if that task throws.
                        running.set(false);
                        if (!queue.isEmpty()) {
                            executor.execute(new TaskRunnable(0, serialExecutor));
                        }
                    }
                }
                break;
            case 1:
                ScopeHolder scopeHolder = (ScopeHolder) ((Map.Entry) target).getKey();
                LifecycleController controller = scopeHolder.controller;
                // An inactive controller is skipped; only an active one has its listener notified.
                if (!controller.isActive()) {
                    return;
                }
                controller.listener.notifyActive();
                break;
            case 2:
                ((FontLoaderHolder) target).engine.flutterJNI.prefetchDefaultFontManager();
                break;
            case 3:
                ((Flusher) target).flush();
                break;
            case 4:
                ((Reporter) target).sink.report();
                break;
            case 5:
                ((ViewController) target).setActive(false);
                break;
            case 6:
                // Dispatch ON_PAUSE when nothing is resumed, and ON_STOP once nothing is started
                // and the pause was sent.
                LifecycleObserverState stopped = (LifecycleObserverState) target;
                LifecycleRegistry lifecycle = stopped.registry;
                // For example, resumedCount 0 and startedCount 0 send ON_PAUSE and then ON_STOP,
                // while startedCount 1 sends only ON_PAUSE.
                if (stopped.resumedCount == 0) {
                    stopped.pauseSent = true;
                    lifecycle.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (stopped.startedCount == 0 && stopped.pauseSent) {
                    lifecycle.handleEvent(LifecycleEvent.ON_STOP);
                    stopped.stopSent = true;
                }
                break;
            case 7:
                PreferenceWriter preferenceWriter = (PreferenceWriter) target;
                // While holding the queue's lock, each queued string is written followed by the
                // separator, so queue [a, b] with separator "," stores "a,b," under key.
                synchronized (preferenceWriter.queue) {
                    SharedPreferences.Editor editor = preferenceWriter.preferences.edit();
                    String key = preferenceWriter.key;
                    StringBuilder sb = new StringBuilder();
                    for (String item : preferenceWriter.queue) {
                        sb.append(item);
                        sb.append(preferenceWriter.separator);
                    }
                    editor.putString(key, sb.toString()).apply();
                    break;
                }
            case 8:
                ServiceIntentTask serviceIntentTask = (ServiceIntentTask) target;
                Log.w(
                        "FirebaseMessaging",
                        "Service took too long to process intent: "
                                + serviceIntentTask.intent.getAction()
                                + " finishing.");
                // The completion is settled with null through trySetResult, which does not fail if
                // a result was already set.
                serviceIntentTask.completion.trySetResult(null);
                break;
            default:
                // Any other kind resubmits work as an IdRunnable of kind 14 on the holder's
                // executor.
                ContinuationHolder continuationHolder = (ContinuationHolder) target;
                ((TaskExecutor) continuationHolder.executor).submit(new IdRunnable(14, continuationHolder));
                break;
        }
    }

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
