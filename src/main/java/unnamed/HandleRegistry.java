/*
 * Registers completion handlers on a deferred by swapping in a new IncompleteState, so a
 * completion that races the registration either runs the handler or makes the swap fail, and the
 * handler then runs at once on the final state. The deferred has no cancelling phase, so
 * onCancelling changes nothing.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.DisposableHandle;

public final class HandleRegistry {
    public static DisposableHandle invokeOnCompletion(
            DeferredBase deferred, boolean onCancelling, BlockAdapter handler) {
        if (!update(deferred, handler, true)) {
            handler.invoke(deferred.state);
            return () -> {};
        }
        return () -> update(deferred, handler, false);
    }

    // Adds or removes the handler; false once the deferred is complete.
    private static boolean update(DeferredBase deferred, BlockAdapter handler, boolean add) {
        while (true) {
            Object state = deferred.state;
            if (!(state instanceof IncompleteState)) {
                return false;
            }
            IncompleteState incomplete = (IncompleteState) state;
            ArrayList<BlockAdapter> handlers = new ArrayList<>(incomplete.handlers);
            if (add) {
                handlers.add(handler);
            } else {
                handlers.remove(handler);
            }
            if (DeferredBase.stateUpdater.compareAndSet(deferred, state,
                    new IncompleteState(incomplete.active, handlers))) {
                return true;
            }
        }
    }
}
