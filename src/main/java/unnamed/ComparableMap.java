/*
 * A map kept in key order, the keys Comparable; its entry set is a MapViewSet of kind 1.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;
import java.util.TreeMap;

public final class ComparableMap extends AbstractMap {
    public final TreeMap<Comparable, Object> entries = new TreeMap<>();

    public final Object putEntry(Comparable key, Object value) {
        return entries.put(key, value);
    }

    @Override
    public final Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public final Object remove(Object key) {
        return entries.remove(key);
    }

    @Override
    public final void clear() {
        entries.clear();
    }

    @Override
    public final int size() {
        return entries.size();
    }

    @Override
    public final Set entrySet() {
        return new MapViewSet(this, 1);
    }
}
