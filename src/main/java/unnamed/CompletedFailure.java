/*
 * The final state of a deferred that failed.
 */
package unnamed;

public final class CompletedFailure {
    public final Throwable cause;

    public CompletedFailure(Throwable cause) {
        this.cause = cause;
    }
}
