/*
 * kotlinx-coroutines' onCancellation callback, for a value handed to a cancelled continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public interface SuspendCallback extends Function3<Throwable, Object, CoroutineContext, Unit> {}
