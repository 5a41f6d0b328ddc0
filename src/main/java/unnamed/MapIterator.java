/*
 * Walks a ComparableMap's entries in key order.
 */
package unnamed;

import java.util.Iterator;

public class MapIterator implements Iterator {
    public final Iterator entries;

    public MapIterator(ComparableMap map) {
        // Iterates the TreeMap's entry set, so entries come in ascending key order.
        this(map.entries.entrySet().iterator());
    }

    /**
     * Package-private so a subclass such as HashTableIterator can supply another map's entry
     * iterator.
     */
    MapIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public final boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public final Object next() {
        return entries.next();
    }
}
