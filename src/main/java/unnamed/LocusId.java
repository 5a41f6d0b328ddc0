/*
 * The id that ties a notification and a shortcut to one conversation.
 */
package unnamed;

public final class LocusId {
    public final String id;

    public LocusId(String id) {
        this.id = id;
    }
}
