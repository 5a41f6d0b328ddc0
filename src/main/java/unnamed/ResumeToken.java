/*
 * The token of a successful tryDispatch, to be handed to complete.
 */
package unnamed;

public final class ResumeToken {
    public final Object token;

    public ResumeToken(Object token) {
        this.token = token;
    }
}
