/*
 * Takes the values of a flow one at a time; emit may suspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
