/*
 * The frame of a coroutine that awaits a deferred.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineFrame extends Continuation {}
