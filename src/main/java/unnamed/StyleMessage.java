/*
 * One message of a messaging style: its text, time and sender.
 */
package unnamed;

public final class StyleMessage {
    public final CharSequence text;
    public final long timestamp;
    public final Person sender;

    public StyleMessage(CharSequence text, long timestamp, Person sender) {
        this.text = text;
        this.timestamp = timestamp;
        this.sender = sender;
    }
}
