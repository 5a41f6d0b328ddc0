/*
 * The app's preference store over Android SharedPreferences. clear is compiled-style suspending
 * code: label 0 starts the write on the executor, label 1 (ClearContinuation resumed) gives Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Store {
    public final SharedPreferences preferences;
    public final Executor executor;

    public Store(SharedPreferences preferences, Executor executor) {
        this.preferences = preferences;
        this.executor = executor;
    }

    // Removes the keys in allowList, or every key when it is null. This store has one set of
    // preferences, so options changes nothing.
    public final Object clear(List<String> allowList, Object options, Continuation continuation) {
        final ClearContinuation frame;
        if (continuation instanceof ClearContinuation
                && (((ClearContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ClearContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ClearContinuation(this, continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            executor.execute(() -> {
                SharedPreferences.Editor editor = preferences.edit();
                if (allowList == null) {
                    editor.clear();
                } else {
                    for (String key : allowList) {
                        editor.remove(key);
                    }
                }
                editor.commit();
                frame.resumeWith(Unit.INSTANCE);
            });
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        ResultKt.throwOnFailure(frame.result);
        return Unit.INSTANCE;
    }
}
