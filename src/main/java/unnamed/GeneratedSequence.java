/*
 * A sequence from a first value and a function from each value to the next, ending at null.
 * Each iterator starts again from the first value.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class GeneratedSequence implements Sequence {
    public final Object first;
    public final Function1 next;

    public GeneratedSequence(Object first, Function1 next) {
        this.first = first;
        this.next = next;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            Object upcoming = first;

            @Override
            public boolean hasNext() {
                return upcoming != null;
            }

            @Override
            public Object next() {
                if (upcoming == null) {
                    throw new NoSuchElementException();
                }
                Object value = upcoming;
                upcoming = next.invoke(value);
                return value;
            }
        };
    }
}
