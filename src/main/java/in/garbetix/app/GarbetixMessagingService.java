/*
 * Builds and posts one conversation-style notification from an incoming data message, using its
 * title, body, url, person and tag fields. The steps run in a fixed order: permission check,
 * channel setup, field defaults, a drawn avatar, the sender Person, the open intent, a dynamic
 * conversation shortcut, bubble metadata, the messaging style and then the notification. The
 * shortcut id, the locus id and the post tag all use the same conversation id. A message with no
 * data produces nothing, and so does one that arrives on Android 13+ without notification
 * permission. The three single-string callbacks each hand their value to a separate
 * TopicSubscriber, created on first use and kept in a static field.
 */
package in.garbetix.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.PermissionChecker;
import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.BubbleMetadata;
import unnamed.Errors;
import unnamed.MessagingStyle;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.NotificationPoster;
import unnamed.Person;
import unnamed.RemoteMessage;
import unnamed.ShortcutBuilder;
import unnamed.ShortcutPublisher;
import unnamed.StyleMessage;
import unnamed.TopicSubscriber;
import unnamed.UrlSanitizer;

/**
 * Turns FCM data messages into messaging-style notifications with a conversation shortcut and a bubble.
 */
public final class GarbetixMessagingService extends FirebaseMessagingService {

    @Override
    public final void c(RemoteMessage message) {
        // Only messages that carry data are handled; an empty map ends the call before any channel
        // or notification work is done.
        if (message.getData().isEmpty()) return;
        HashMap data = message.getData();
        // Android 13+ gates posting behind POST_NOTIFICATIONS; without it nothing is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && PermissionChecker.checkSelfPermission(this,
                        "android.permission.POST_NOTIFICATIONS")
                        != PermissionChecker.PERMISSION_GRANTED) {
            return;
        }
        // Channels are set up on every message, before the builder below refers to the "alerts"
        // channel id.
        NotificationHelper.createChannels(this);

        final String title = NotificationHelper.valueOrDefault(data, "title", "Brightpost");
        final String body = NotificationHelper.valueOrDefault(data, "body", "");
        final String sanitizedUrl = UrlSanitizer.sanitize((String) data.get("url"));
        // A url that sanitizes to null falls back to the dashboard path, so the url extra given to
        // both intents is never null.
        final String url = sanitizedUrl != null ? sanitizedUrl : "/dashboard/";
        // Without a person field, the title doubles as the sender name, the avatar seed and the
        // shortcut label.
        final String person = NotificationHelper.valueOrDefault(data, "person", title);
        // Group by 'tag' when provided so alerts with the same tag share one conversation.
        final String convId = shortcutId(NotificationHelper.valueOrDefault(data, "tag", url));

        final long ts = System.currentTimeMillis();

        // Avatar: the first letter of the sender on a colour tile derived from the name.
        Bitmap bitmap = Bitmap.createBitmap(216, 216, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint tile = new Paint(Paint.ANTI_ALIAS_FLAG);
        // floorMod keeps the index in 0..5 even when hashCode is negative; for example, a hash of
        // -7 picks entry 5. The same name always gets the same colour.
        tile.setColor(NotificationHelper.avatarColors[Math.floorMod(person.hashCode(), 6)]);
        canvas.drawRect(0, 0, 216, 216, tile);
        Paint letter = new Paint(Paint.ANTI_ALIAS_FLAG);
        letter.setColor(Color.WHITE);
        // The letter is 36% of the tile, 216 * 0.36 = 77.76 px.
        letter.setTextSize(216 * 0.36f);
        letter.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        letter.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting the mean of descent and ascent puts the glyph's
        // vertical centre on the tile's centre line at 108.
        float textY = 108f - ((letter.descent() + letter.ascent()) / 2f);
        // The first letter or digit of the name, code-point aware; "G" if there is none.
        String initial = "G";
        // Stepping by charCount keeps surrogate pairs whole, and leading symbols are skipped:
        // "@anna" gives "A", while an empty or all-symbol name keeps "G".
        for (int i = 0; i < person.length(); ) {
            int cp = person.codePointAt(i);
            if (Character.isLetterOrDigit(cp)) {
                initial = new String(Character.toChars(cp)).toUpperCase(Locale.ROOT);
                break;
            }
            i += Character.charCount(cp);
        }
        canvas.drawText(initial, 108f, textY, letter);
        // Type 5: adaptive bitmap icon.
        final IconCompat avatar = IconCompat.createWithAdaptiveBitmap(bitmap);

        // The sender, keyed by the conversation id.
        final Person sender = new Person();
        sender.name = person;
        sender.icon = avatar;
        sender.uri = null;
        // Keying the sender by convId ties it to the same conversation as the shortcut and the
        // posted notification.
        sender.key = convId;
        sender.bot = false;
        sender.important = true;
        final String openData = "brightpost://open/" + convId;

        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP with
        // SINGLE_TOP brings an existing MainActivity forward instead of stacking another one.
        Intent openIntent = new Intent(this, MainActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(openData))
                .putExtra("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code comes from the conversation id, so each conversation has its own
        // pending intent, and FLAG_UPDATE_CURRENT refreshes its url extra when a later alert
        // arrives.
        PendingIntent contentIntent = PendingIntent.getActivity(this, convId.hashCode(), openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Publish a long-lived conversation shortcut for the sender; the notification refers to it
        // by its id.
        try {
            ShortcutBuilder shortcut = new ShortcutBuilder();
            shortcut.context = this;
            shortcut.id = convId;
            shortcut.longLived = true;
            shortcut.label = person;
            shortcut.icon = avatar;
            shortcut.persons = new Person[]{sender};
            shortcut.locusId = new LocusId(convId);
            shortcut.intents = new Intent[]{openIntent};
            // These checks throw inside the try, so an empty label or a missing intent is logged
            // below rather than stopping the alert.
            if (TextUtils.isEmpty(shortcut.label)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents = shortcut.intents;
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            ShortcutPublisher.pushDynamicShortcut(this, shortcut);
        } catch (RuntimeException shortcutError) {
            // Any runtime failure while building or publishing the shortcut is logged, and the
            // method carries on, so the notification is still posted.
            Log.w("BrightpostAlerts",
                    "Couldn't publish the conversation shortcut; the alert shows without a bubble",
                    shortcutError);
        }

        // Tapping the bubble opens the bubble activity with the same url.
        PendingIntent bubbleTarget = PendingIntent.getActivity(this, convId.hashCode() + 1,
                new Intent(this, BubbleActivity.class)
                        .setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse("brightpost://bubble/" + convId))
                        .putExtra("url", url), PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                ? PendingIntent.FLAG_MUTABLE : 0));
        if (bubbleTarget == null) {
            Errors.nullPointer("Bubble requires non-null pending intent");
            return;
        }
        // The bubble intent above uses request code convId.hashCode() + 1 and is marked mutable
        // from API 31, where a mutability flag must be chosen; the content intent stays immutable.
        BubbleMetadata bubble = new BubbleMetadata();
        bubble.intent = bubbleTarget;
        bubble.icon = avatar;
        bubble.desiredHeight = 640;
        bubble.desiredHeightResId = 0;

        // me is the device user's side of the messaging style; only its name is set, from a string
        // resource.
        Person me = new Person();
        me.name = getString(R.string.notification_reply);
        me.icon = null;
        me.uri = null;
        me.key = null;
        me.bot = false;
        me.important = false;
        MessagingStyle conv = new MessagingStyle(me);
        conv.groupConversation = Boolean.FALSE;
        ArrayList messages = conv.messages;
        // An empty body falls back to the title, so the message line is never blank; the message
        // shares the timestamp ts with the notification's when.
        messages.add(new StyleMessage(body.length() == 0 ? title : body, ts, sender));
        // Keep at most 25 messages in the style.
        if (messages.size() > Notification.MessagingStyle.MAXIMUM_RETAINED_MESSAGES) {
            messages.remove(0);
        }

        NotificationBuilder nb = new NotificationBuilder(this, "alerts");
        Notification notification = nb.notification;
        notification.icon = R.drawable.ic_stat_notification;
        nb.color = getColor(R.color.accent);
        nb.contentTitle = NotificationBuilder.limitLength(title);
        nb.contentText = NotificationBuilder.limitLength(body);
        nb.setStyle(conv);
        // shortcutId and locusId both use convId, matching the shortcut published above, which
        // links the notification to that conversation and its bubble.
        nb.shortcutId = convId;
        nb.locusId = new LocusId(convId);
        nb.bubbleMetadata = bubble;
        nb.category = "msg";
        // Category "msg" and high priority mark the notification as a message alert;
        // FLAG_AUTO_CANCEL dismisses it once tapped.
        nb.priority = Notification.PRIORITY_HIGH;
        nb.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        notification.when = ts;
        nb.showWhen = true;
        nb.persons.add(sender);
        nb.contentIntent = contentIntent;

        // The conversation id is the tag, so a new alert for the same conversation replaces the old one.
        new NotificationPoster(this).post(convId, 1, nb.build());
    }

    // Each of these forwards the value to its own lazily created subscriber.
    @Override
    public final void d(String value) {
        if (TopicSubscriber.primary == null) {
            TopicSubscriber.primary = new TopicSubscriber();
        }
        TopicSubscriber.primary.publish(value);
    }

    @Override
    public final void e(String value) {
        if (TopicSubscriber.secondary == null) {
            TopicSubscriber.secondary = new TopicSubscriber();
        }
        TopicSubscriber.secondary.publish(value);
    }

    @Override
    public final void f(String value) {
        if (TopicSubscriber.tertiary == null) {
            TopicSubscriber.tertiary = new TopicSubscriber();
        }
        TopicSubscriber.tertiary.publish(value);
    }

    private static String shortcutId(String value) {
        String safe = value.replaceAll("[^A-Za-z0-9_-]", "_");
        // Characters other than letters, digits, underscore and hyphen become underscores, and the
        // result is cut to 60 chars: "/dashboard/" becomes "_dashboard_", and "a/b" and "a.b" both
        // become "a_b", so such tags share one conversation.
        return safe.substring(0, Math.min(60, safe.length()));
    }
}
