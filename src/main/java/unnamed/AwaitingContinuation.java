/*
 * The cancellable continuation of a coroutine that awaits the deferred.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitingContinuation extends CancellableContinuationImpl {
    public final AwaitableDeferred deferred;

    public AwaitingContinuation(Continuation delegate, AwaitableDeferred deferred) {
        super(delegate, 1);
        this.deferred = deferred;
    }
}
