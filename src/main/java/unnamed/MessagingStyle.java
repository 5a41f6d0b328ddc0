/*
 * A conversation seen from the device user's side, with its messages in order.
 */
package unnamed;

import java.util.ArrayList;

public final class MessagingStyle {
    public final Person user;
    public Boolean groupConversation;
    public final ArrayList<StyleMessage> messages = new ArrayList<>();

    public MessagingStyle(Person user) {
        this.user = user;
    }
}
