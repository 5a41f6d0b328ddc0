/*
 * Takes a value sent on by a collector; send may suspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowOperator {
    Object send(Object value, Continuation continuation);
}
