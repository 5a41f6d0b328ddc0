/*
 * await returns the deferred's value and suspends only while it is incomplete. A loop reads the
 * state: a finished state either rethrows its failure cause or has its result unboxed. An
 * incomplete state is passed to tryStart. If that fails, a cancellable continuation is registered
 * as a completion handler, and its handle is disposed if the waiter is cancelled.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DisposableHandle;

public final class AwaitableDeferred extends DeferredBase {
    public final Object await(Continuation frame) {
        try {
            Object result;
            // fast-path -- check state (avoid extra allocations)
            while (true) { // lock-free loop on state
                final Object state = DeferredBase.stateUpdater.get(this);
                if (!(state instanceof IncompleteState)) { // already complete -- just return result
                    if (state instanceof CompletedFailure) { // failed
                        throw ((CompletedFailure) state).cause;
                    }
                    result = StateBoxing.unbox(state);
                    break;
                }
                // A negative tryStart result restarts the loop with a fresh read of the state.
                if (tryStart(state) < 0) continue; // retry
                // slow-path -- register waiter for completion
                CancellableContinuationImpl cancellable = new AwaitingContinuation(IntrinsicsKt.intercepted(frame), this);
                cancellable.initCancellability();
                DisposableHandle disposable = HandleRegistry.invokeOnCompletion(this, true, new BlockAdapter(2, cancellable));
                cancellable.invokeOnCancellation(new DisposeHandle(disposable));
                result = cancellable.getResult();
                break;
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public AwaitableDeferred(boolean active) {
        super(active);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
