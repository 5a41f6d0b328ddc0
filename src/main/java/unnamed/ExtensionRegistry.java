/*
 * Keeps the names that extensions register.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ExtensionRegistry {
    /**
     * A concurrent key set, so threads may register at once; a name registered twice is kept once.
     */
    public static final Set<String> names = ConcurrentHashMap.newKeySet();

    public static void register(String name) {
        names.add(name);
    }
}
