/*
 * The frame as its context's interceptor wraps it, from kotlin-stdlib.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class IntrinsicsIntercept {
    public static Continuation intercepted(Continuation frame) {
        return IntrinsicsKt.intercepted(frame);
    }
}
