/*
 * A deferred's state before completion; never changed, a change swaps in a new one.
 */
package unnamed;

import java.util.List;

public final class IncompleteState {
    public final boolean active;
    public final List<BlockAdapter> handlers;

    public IncompleteState(boolean active, List<BlockAdapter> handlers) {
        this.active = active;
        this.handlers = handlers;
    }
}
