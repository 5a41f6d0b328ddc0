/*
 * Collects a notification's parts as the messaging service sets them and builds the platform
 * Notification from them. notification holds the small icon, the time and the flags.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.LocusId;

import java.util.ArrayList;

public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * Serves only as a holder: build reads its icon, when and flags into a new Notification and
     * does not return this one.
     */
    public final Notification notification = new Notification();
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public MessagingStyle style;
    public String shortcutId;
    public LocusId locusId;
    public BubbleMetadata bubbleMetadata;
    public String category;
    public int priority;
    public boolean showWhen;
    public final ArrayList<Person> persons = new ArrayList<>();
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public final void setStyle(MessagingStyle style) {
        this.style = style;
    }

    /**
     * Sets or clears the mask bits, e.g. flags 0x10 with mask 0x2 and true gives 0x12, and with
     * false gives 0x10 again.
     */
    public final void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    /**
     * Requires style, its user, each message's sender, bubbleMetadata and its icon to be set,
     * since all are dereferenced without checks.
     */
    public final Notification build() {
        // groupConversation is a Boolean unboxed for setGroupConversation, so it must be set
        // before build.
        Notification.MessagingStyle messagingStyle =
                new Notification.MessagingStyle(style.user.toPlatform(context))
                        .setGroupConversation(style.groupConversation);
        // Messages are added in list order, so the list's order is the order the style receives
        // them.
        for (StyleMessage message : style.messages) {
            messagingStyle.addMessage(new Notification.MessagingStyle.Message(
                    message.text, message.timestamp, message.sender.toPlatform(context)));
        }
        Notification.BubbleMetadata.Builder bubble = new Notification.BubbleMetadata.Builder(
                bubbleMetadata.intent, bubbleMetadata.icon.toIcon(context))
                .setDesiredHeight(bubbleMetadata.desiredHeight);
        // Zero stands for no resource, so the resource height is applied only when one was given,
        // after the plain height.
        if (bubbleMetadata.desiredHeightResId != 0) {
            bubble.setDesiredHeightResId(bubbleMetadata.desiredHeightResId);
        }
        // The small icon and time come from the holder notification's fields, so they must be
        // written there before build.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setShowWhen(showWhen)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setStyle(messagingStyle)
                .setShortcutId(shortcutId)
                .setLocusId(locusId)
                .setBubbleMetadata(bubble.build())
                .setCategory(category)
                .setPriority(priority)
                .setContentIntent(contentIntent);
        for (Person person : persons) {
            builder.addPerson(person.toPlatform(context));
        }
        Notification built = builder.build();
        // OR keeps the flags the platform build set and adds those collected through setFlag; a
        // bit cleared with setFlag is not removed from the platform's flags.
        built.flags |= notification.flags;
        return built;
    }

    // Text longer than 5120 chars is cut to 5120.
    public static CharSequence limitLength(CharSequence text) {
        // Null and short text come back as the same object; only longer text is replaced by its
        // first 5120 chars.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /**
     * Returns its argument unchanged so it can wrap a value inline; a null throws a
     * NullPointerException with no message.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
