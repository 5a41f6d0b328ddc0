/*
 * A completion handler; kind 2 resumes the target continuation with the final state: the
 * unboxed value, or the failure's cause.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class BlockAdapter {
    public final int kind;
    public final Object target;

    public BlockAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void invoke(Object state) {
        if (kind == 2) {
            ((Continuation) target).resumeWith(state instanceof CompletedFailure
                    ? ResultKt.createFailure(((CompletedFailure) state).cause)
                    : StateBoxing.unbox(state));
        }
    }
}
