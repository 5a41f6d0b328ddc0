/*
 * A result that completes once, with a value or a failure: an IncompleteState until complete swaps
 * in the final state and runs the handlers registered until then.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class DeferredBase {
    public static final AtomicReferenceFieldUpdater<DeferredBase, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(DeferredBase.class, Object.class, "state");

    public volatile Object state;

    public DeferredBase(boolean active) {
        state = new IncompleteState(active, new ArrayList<>());
    }

    // 0 when already active, 1 when this call made it active, -1 when the state changed under it.
    public final int tryStart(Object state) {
        IncompleteState incomplete = (IncompleteState) state;
        if (incomplete.active) {
            return 0;
        }
        return stateUpdater.compareAndSet(this, state,
                new IncompleteState(true, incomplete.handlers)) ? 1 : -1;
    }

    // A failure is given as a CompletedFailure. A value that could pass for an IncompleteState is
    // boxed, so the final state is never taken for an incomplete one. False when already complete.
    public final boolean complete(Object result) {
        Object done = result instanceof IncompleteState
                ? new StateBoxing((IncompleteState) result) : result;
        while (true) {
            Object current = state;
            if (!(current instanceof IncompleteState)) {
                return false;
            }
            if (stateUpdater.compareAndSet(this, current, done)) {
                for (BlockAdapter handler : ((IncompleteState) current).handlers) {
                    handler.invoke(done);
                }
                return true;
            }
        }
    }
}
