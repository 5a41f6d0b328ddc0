/*
 * A hash map that keeps the count of its entries; its entry set is a MapViewSet of kind 0.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

public final class HashTable extends AbstractMap {
    public final HashMap<Object, Object> entries = new HashMap<>();
    public int count;

    @Override
    public final Object put(Object key, Object value) {
        Object previous = entries.put(key, value);
        count = entries.size();
        return previous;
    }

    @Override
    public final Set entrySet() {
        return new MapViewSet(this, 0);
    }
}
