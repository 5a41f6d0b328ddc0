/*
 * Small working replacement for the preferences plugin's registrar, which no registry serves
 * here: getBool reads Android SharedPreferences on the executor, suspending as compiled code does.
 */
package io.flutter.plugins.sharedpreferences;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import unnamed.GetBoolContinuation;

public final class SharedPreferencesAsyncApiRegistrar {
    public final SharedPreferences preferences;
    public final Executor executor;

    public SharedPreferencesAsyncApiRegistrar(SharedPreferences preferences, Executor executor) {
        this.preferences = preferences;
        this.executor = executor;
    }

    // The Boolean stored under key, or null when there is none; options changes nothing here.
    public final Object getBool(String key, Object options, Continuation continuation) {
        final GetBoolContinuation frame;
        if (continuation instanceof GetBoolContinuation
                && (((GetBoolContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (GetBoolContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new GetBoolContinuation(this, continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            executor.execute(() -> frame.resumeWith(
                    preferences.contains(key) ? preferences.getBoolean(key, false) : null));
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
