/*
 * Walks a HashTable's entries.
 */
package unnamed;

public final class HashTableIterator extends MapIterator {
    public HashTableIterator(HashTable table) {
        // Walks the backing HashMap's entries directly, in that map's unspecified order.
        super(table.entries.entrySet().iterator());
    }
}
