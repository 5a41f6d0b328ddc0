/*
 * Set of map entries whose behaviour depends on kind. For kind 1, add, remove, clear and contains
 * go straight to the ComparableMap; for kind 0 they fall back to AbstractSet. Iteration and size
 * handle both kinds, through HashTableIterator or MapIterator and through the table's count or the
 * map's size. Any kind other than 0 is treated as a ComparableMap by iterator and size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set view over a HashTable (kind 0) or a ComparableMap (kind 1). */
public class MapViewSet extends AbstractSet {
    public final int kind;
    public final Map map;

    public MapViewSet(Map map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public boolean add(Object o) {
        switch (kind) {
            case 1:
                // An entry that is already contained with an equal value returns false; otherwise
                // its key and value go to putEntry and true is returned.
                Map.Entry entry = (Map.Entry) o;
                if (!contains(entry)) {
                    ((ComparableMap) map).putEntry((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            // With kind 0, add falls through to AbstractSet.add, which throws
            // UnsupportedOperationException.
            default:
                return super.add(o);
        }
    }

    @Override
    public void clear() {
        switch (kind) {
            case 1:
                ((ComparableMap) map).clear();
                break;
            default:
                super.clear();
        }
    }

    @Override
    public boolean contains(Object o) {
        switch (kind) {
            case 1:
                Map.Entry entry = (Map.Entry) o;
                Object value = ((ComparableMap) map).get(entry.getKey());
                Object entryValue = entry.getValue();
                // get returns null for a missing key, so an entry with a null value counts as
                // contained even when its key is absent.
                return value == entryValue || (value != null && value.equals(entryValue));
            default:
                return super.contains(o);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return new HashTableIterator((HashTable) map);
            default:
                return new MapIterator((ComparableMap) map);
        }
    }

    @Override
    public boolean remove(Object o) {
        switch (kind) {
            case 1:
                final Map.Entry entry = (Map.Entry) o;
                if (contains(entry)) {
                    ((ComparableMap) map).remove(entry.getKey());
                    return true;
                }
                return false;
            default:
                return super.remove(o);
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                return ((HashTable) map).count;
            default:
                return ((ComparableMap) map).size();
        }
    }
}
