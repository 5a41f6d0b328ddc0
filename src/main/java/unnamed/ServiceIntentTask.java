/*
 * An intent that a service is processing, and the completion settled when it is done or when it
 * took too long.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceIntentTask {
    public final Intent intent;
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public ServiceIntentTask(Intent intent) {
        this.intent = intent;
    }
}
