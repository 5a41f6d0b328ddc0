/*
 * Throws the named exception with the given message.
 */
package unnamed;

public final class Errors {
    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
