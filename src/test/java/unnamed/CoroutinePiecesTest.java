/*
 * Drives coroutine pieces by hand without a dispatcher. Frame is a continuation that records the
 * last result and counts resumptions. Each test can therefore call a suspending entry point
 * directly and see either an immediate value, the COROUTINE_SUSPENDED marker, or a later
 * resumeWith on the frame. Covered are AwaitableDeferred's completion, failure and cancellation,
 * the one-shot token handshake of CancellableContinuationImpl, and the flow collector, abort
 * exception and once-only sequence.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class CoroutinePiecesTest {
    /**
     * Returned by a suspending call in place of a value when the result will arrive later through
     * the continuation.
     */
    static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    /**
     * The context is settable so a test can attach a Job, and resumed counts calls so a second
     * resumption shows.
     */
    static final class Frame implements Continuation {
        CoroutineContext context = EmptyCoroutineContext.INSTANCE;
        Object result;
        int resumed;

        public CoroutineContext getContext() {
            return context;
        }

        public void resumeWith(Object result) {
            this.result = result;
            resumed++;
        }
    }

    @Test
    public void awaitOnACompletedDeferredGivesItsValueOrThrowsItsCause() {
        AwaitableDeferred done = new AwaitableDeferred(true);
        done.complete("value");
        assertEquals("value", done.await(new Frame()));
        // An IncompleteState stored as the completed value must come back as that value and not be
        // taken for a pending state.
        IncompleteState lookalike = new IncompleteState(false, List.of());
        AwaitableDeferred boxed = new AwaitableDeferred(true);
        boxed.complete(lookalike);
        assertSame(lookalike, boxed.await(new Frame()));
        IOException cause = new IOException("boom");
        AwaitableDeferred failed = new AwaitableDeferred(true);
        failed.complete(new CompletedFailure(cause));
        // CompletedFailure's cause is rethrown as the same instance, not wrapped.
        assertSame(cause, assertThrows(IOException.class, () -> failed.await(new Frame())));
    }

    @Test
    public void awaitStartsAnInactiveDeferredSuspendsAndIsResumedOnCompletion() {
        AwaitableDeferred deferred = new AwaitableDeferred(false);
        Frame waiter = new Frame();
        // Built with false, the deferred starts inactive; await activates it and suspends, leaving
        // an active IncompleteState.
        assertSame(SUSPENDED, deferred.await(waiter));
        assertTrue(((IncompleteState) deferred.state).active);
        deferred.complete("later");
        // Completion resumes the suspended waiter with the raw value.
        assertEquals("later", waiter.result);

        AwaitableDeferred failing = new AwaitableDeferred(true);
        Frame failed = new Frame();
        failing.await(failed);
        failing.complete(new CompletedFailure(new IOException("boom")));
        // A failed completion reaches the waiter as a Result.Failure holding the cause.
        assertEquals("boom", ((Result.Failure) failed.result).exception.getMessage());
    }

    @Test
    public void cancellingTheWaiterDisposesItsHandler() {
        // Giving the waiter a Job as its context lets cancelling that job cancel the wait.
        CompletableJob job = JobKt.Job(null);
        Frame waiter = new Frame();
        waiter.context = job;
        AwaitableDeferred deferred = new AwaitableDeferred(true);
        assertSame(SUSPENDED, deferred.await(waiter));
        // Exactly one completion handler is registered for the suspended waiter; cancelling
        // removes it and resumes the waiter with CancellationException.
        assertEquals(1, ((IncompleteState) deferred.state).handlers.size());
        job.cancel((CancellationException) null);
        assertTrue(((IncompleteState) deferred.state).handlers.isEmpty());
        assertTrue(((Result.Failure) waiter.result).exception instanceof CancellationException);
        // A completion after cancellation does not resume the waiter again, so resumed stays 1.
        deferred.complete("late");
        assertEquals(1, waiter.resumed);
    }

    @Test
    public void suspendableContinuationDispatchesOrCompletesATokenOnce() {
        Frame waiter = new Frame();
        CancellableContinuationImpl continuation = new AwaitingContinuation(waiter, null);
        continuation.initCancellability();
        // initCancellability must come first; getResult then reports SUSPENDED because nothing has
        // resumed the continuation yet.
        assertSame(SUSPENDED, continuation.getResult());
        // tryDispatch claims the continuation and returns a token, and complete(token) delivers
        // the value. A second tryDispatch finds it already claimed and returns null.
        continuation.complete(continuation.tryDispatch("first", null));
        assertEquals("first", waiter.result);
        assertNull(continuation.tryDispatch("second", null));

        Frame other = new Frame();
        CancellableContinuationImpl dispatched = new AwaitingContinuation(other, null);
        dispatched.initCancellability();
        dispatched.getResult();
        dispatched.dispatch("value", null);
        assertEquals("value", other.result);
    }

    @Test
    public void flowPiecesSendAbortAndIterateOnce() {
        Object[] sent = new Object[1];
        // The block returns its input, so emit yields Unit.INSTANCE for an ordinary value but
        // passes SUSPENDED straight through.
        DelegatingFlowCollector collector = new DelegatingFlowCollector((value, continuation) -> {
            sent[0] = value;
            return value;
        });
        assertSame(Unit.INSTANCE, collector.emit("a", new Frame()));
        assertEquals("a", sent[0]);
        assertSame(SUSPENDED, collector.emit(SUSPENDED, new Frame()));

        AbortFlowException abort = new AbortFlowException(collector);
        assertEquals("Flow was aborted, no more elements needed", abort.getMessage());
        assertSame(collector, abort.owner);
        // The abort exception keeps the collector as owner and carries an empty stack trace.
        assertEquals(0, abort.getStackTrace().length);

        // Starts at 1 and steps until the function returns null, giving 1, 2, 3. OnceSequence
        // allows one iterator; the second request throws IllegalStateException.
        OnceSequence once = new OnceSequence(
                new GeneratedSequence(1, n -> (Integer) n < 3 ? (Integer) n + 1 : null));
        Iterator values = once.iterator();
        assertEquals(List.of(1, 2, 3), List.of(values.next(), values.next(), values.next()));
        assertTrue(!values.hasNext());
        assertEquals("This sequence can be consumed only once.",
                assertThrows(IllegalStateException.class, once::iterator).getMessage());
    }
}
