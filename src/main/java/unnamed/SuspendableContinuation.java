/*
 * Continuation that adds dispatch, a tryDispatch that yields a ResumeToken, and complete, which
 * takes a token.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendableContinuation extends Continuation {
    void dispatch(Object value, SuspendCallback onCancellation);

    ResumeToken tryDispatch(Object value, SuspendCallback onCancellation);

    void complete(Object token);
}
