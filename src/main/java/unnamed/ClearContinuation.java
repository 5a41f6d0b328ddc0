/*
 * Same resume pattern for Store.clear: the result is saved, the high bit of label is set, and
 * clear is re-entered with null arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public final Store store;
    public Object result;
    public int label;

    public ClearContinuation(Store store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return store.clear(null, null, this);
    }
}
