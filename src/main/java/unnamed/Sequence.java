/*
 * Values given one at a time by an iterator.
 */
package unnamed;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
