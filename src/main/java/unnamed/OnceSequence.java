/*
 * Lets a sequence be iterated once: getAndSet(null) takes it atomically, so only the first
 * iterator call, even under races, gets the iterator, and later calls reach illegalState.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
    public final AtomicReference sequence;

    public OnceSequence(GeneratedSequence sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        final Sequence taken = (Sequence) sequence.getAndSet(null);
        if (taken != null) {
            return taken.iterator();
        }
        Errors.illegalState("This sequence can be consumed only once.");
        return null;
    }
}
