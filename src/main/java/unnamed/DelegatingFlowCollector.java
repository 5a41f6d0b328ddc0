/*
 * Emits by sending each value to the delegate; a suspended send passes the suspension marker up,
 * and any other result is replaced by Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class DelegatingFlowCollector implements FlowCollector {
    public final FlowOperator delegate;

    public DelegatingFlowCollector(FlowOperator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = delegate.send(value, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
