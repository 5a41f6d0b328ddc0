/*
 * Argument checks: a false condition throws IllegalArgumentException with the formatted message.
 */
package unnamed;

public final class Preconditions {
    public static void checkArgument(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }
}
