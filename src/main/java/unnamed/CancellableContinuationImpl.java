/*
 * kotlinx-coroutines' cancellable continuation, joined to SuspendableContinuation: dispatch
 * resumes the waiter, tryDispatch gives a token while it can still be resumed, complete uses it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class CancellableContinuationImpl extends kotlinx.coroutines.CancellableContinuationImpl
        implements SuspendableContinuation {
    public CancellableContinuationImpl(Continuation delegate, int resumeMode) {
        super(delegate, resumeMode);
    }

    @Override
    public final void dispatch(Object value, SuspendCallback onCancellation) {
        resume(value, onCancellation);
    }

    @Override
    public final ResumeToken tryDispatch(Object value, SuspendCallback onCancellation) {
        Object token = tryResume(value, null, onCancellation);
        return token == null ? null : new ResumeToken(token);
    }

    @Override
    public final void complete(Object token) {
        completeResume(((ResumeToken) token).token);
    }
}
