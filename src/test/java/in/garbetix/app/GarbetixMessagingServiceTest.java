/*
 * Exercises the app's messaging service under Robolectric. Each test builds a data message from
 * key/value pairs and hands it to the service's message callback. It then reads back what the
 * shadow NotificationManager, ShortcutManager and activity starter recorded. A posted notification
 * is found by its tag with id 1, and its MessagingStyle is rebuilt to check the single message.
 * Its pending intents are sent so the started intent can be checked and its activity built. Every
 * test starts with POST_NOTIFICATIONS granted in setUp; one test revokes it midway.
 */
package in.garbetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.RemoteMessage;
import unnamed.TopicSubscriber;

@RunWith(RobolectricTestRunner.class)
public class GarbetixMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() {
        // Granted before each test because the service posts nothing once the permission is
        // denied, as emptyDataOrMissingPermissionPostsNothing shows.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Fields alternate key and value, so deliver("title", "Lunch") puts title=Lunch; callers pass
     * an even count because each key reads fields[i + 1].
     */
    private void deliver(String... fields) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < fields.length; i += 2) {
            bundle.putString(fields[i], fields[i + 1]);
        }
        // A fresh service is set up for every delivery, so only what the system managers hold
        // carries over from one message to the next.
        Robolectric.setupService(GarbetixMessagingService.class).c(new RemoteMessage(bundle));
    }

    private Notification posted(String tag) {
        // Every notification is looked up with id 1, so the tag alone tells conversations apart.
        return shadowOf(notifications).getNotification(tag, 1);
    }

    private Notification.MessagingStyle.Message message(Notification n) {
        // recoverBuilder rebuilds the builder from the posted notification so its MessagingStyle
        // and messages can be read back.
        List<Notification.MessagingStyle.Message> messages = ((Notification.MessagingStyle)
                Notification.Builder.recoverBuilder(app, n).getStyle()).getMessages();
        assertEquals(1, messages.size());
        return messages.get(0);
    }

    // Checks the intent that the last send started, then opens its activity.
    private void opens(Class<? extends Activity> type, String data, String url) {
        // getNextStartedActivity takes the oldest recorded start, so each call to opens consumes
        // the intent of exactly one send.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(data, started.getDataString());
        assertEquals(url, started.getStringExtra("url"));
        // setup drives the activity through create, start and resume, so an intent it cannot
        // handle fails the test here.
        assertNotNull(Robolectric.buildActivity(type, started).setup().get());
    }

    @Test
    public void dataMessagePostsConversationWithShortcutAndBubble() throws Exception {
        deliver("title", "Lunch", "body", "At noon", "person", "Anna", "tag", "team", "url", "/menu/1");

        // The "alerts" channel is created on the first delivery with high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                notifications.getNotificationChannel("alerts").getImportance());
        Notification n = posted("team");
        assertEquals("alerts", n.getChannelId());
        Notification.MessagingStyle.Message message = message(n);
        assertEquals("At noon", message.getText().toString());
        assertEquals("Anna", message.getSenderPerson().getName().toString());
        assertNotNull(message.getSenderPerson().getIcon());
        assertEquals("team", n.getShortcutId());
        assertEquals("team", n.getLocusId().getId());
        // Category "msg" and priority 1 are the values of Notification.CATEGORY_MESSAGE and
        // PRIORITY_HIGH.
        assertEquals("msg", n.category);
        assertEquals(1, n.priority);
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(640, n.getBubbleMetadata().getDesiredHeight());
        ShortcutInfo shortcut = app.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals("team", shortcut.getId());
        assertEquals("Anna", shortcut.getShortLabel().toString());
        assertTrue(shortcut.isLongLived());
        assertEquals("team", shortcut.getLocusId().getId());
        // The shortcut's intent carries the same open URI built from the tag that the content
        // intent carries.
        assertEquals("brightpost://open/team", shortcut.getIntent().getDataString());

        n.contentIntent.send();
        opens(MainActivity.class, "brightpost://open/team", "/menu/1");
        // The launcher's intent has no url extra, and MainActivity must still start from it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(MainActivity.class, launch).setup().get());
        // The bubble intent targets BubbleActivity with a bubble URI for the same tag and the same
        // url extra.
        n.getBubbleMetadata().getIntent().send();
        opens(BubbleActivity.class, "brightpost://bubble/team", "/menu/1");
    }

    @Test
    public void emptyDataOrMissingPermissionPostsNothing() {
        // An empty bundle posts nothing even with the permission granted; after denial, a message
        // with a title posts nothing either.
        deliver();
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        deliver("title", "Lunch");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void missingFieldsFallBackToTitleAndDashboard() throws Exception {
        // A blank body falls back to the title, and a url starting with "//" is not kept. With no
        // tag, the conversation becomes "_dashboard_" and the url extra "/dashboard/".
        deliver("title", "Lunch", "body", "", "url", "//evil.example/x");
        Notification n = posted("_dashboard_");
        assertEquals("Lunch", message(n).getText().toString());
        // With no person field the sender's name is the title as well.
        assertEquals("Lunch", message(n).getSenderPerson().getName().toString());
        n.contentIntent.send();
        opens(MainActivity.class, "brightpost://open/_dashboard_", "/dashboard/");
    }

    @Test
    public void failedShortcutIsLoggedAndTheNotificationStillPosted() {
        // An empty person makes the shortcut step fail with IllegalArgumentException, which is
        // logged under "BrightpostAlerts"; the notification is posted regardless.
        deliver("title", "Lunch", "person", "", "tag", "team");
        assertNotNull(posted("team"));
        assertTrue(app.getSystemService(ShortcutManager.class).getDynamicShortcuts().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("BrightpostAlerts").get(0).throwable
                instanceof IllegalArgumentException);
    }

    @Test
    public void conversationIdIsTheCleanedTagAndALaterMessageReplacesTheFirst() {
        // "a/b.c" becomes the tag "a_b_c", and the second delivery with the same tag replaces the
        // first, leaving one notification.
        deliver("title", "First", "tag", "a/b.c");
        deliver("title", "Second", "tag", "a/b.c");
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Second", message(posted("a_b_c")).getText().toString());
        // A 70-character tag is cut to its first 60 characters.
        deliver("title", "Long", "tag", "x".repeat(70));
        assertNotNull(posted("x".repeat(60)));
    }

    @Test
    public void singleStringCallbacksReachTheirOwnSubscribers() {
        // d, e and f each feed a different static subscriber. The assertSame shows that a second d
        // updates latest on the same primary instance rather than replacing it.
        GarbetixMessagingService service = Robolectric.setupService(GarbetixMessagingService.class);
        service.d("one");
        TopicSubscriber primary = TopicSubscriber.primary;
        service.d("two");
        service.e("three");
        service.f("four");
        assertSame(primary, TopicSubscriber.primary);
        assertEquals("two", primary.latest);
        assertEquals("three", TopicSubscriber.secondary.latest);
        assertEquals("four", TopicSubscriber.tertiary.latest);
    }
}
