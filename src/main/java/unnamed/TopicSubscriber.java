/*
 * Keeps the latest value that a single-string callback of the messaging service handed on.
 */
package unnamed;

public final class TopicSubscriber {
    public static TopicSubscriber primary;
    public static TopicSubscriber secondary;
    public static TopicSubscriber tertiary;

    public String latest;

    public final void publish(String value) {
        latest = value;
    }
}
