/*
 * Box for a completion value that is itself an IncompleteState; unbox gives any final state's
 * value back.
 */
package unnamed;

public final class StateBoxing {
    public final IncompleteState value;

    public StateBoxing(IncompleteState value) {
        this.value = value;
    }

    public static Object unbox(Object state) {
        return state instanceof StateBoxing ? ((StateBoxing) state).value : state;
    }
}
