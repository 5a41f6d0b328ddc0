/*
 * Runs the app once as the host would and prints the result, driven by system properties. It
 * launches MainActivity from the package's launch intent and grants notification permission unless
 * told not to. It parses -Dmessage into a data Bundle and hands it to the messaging service's
 * message callback. It then prints every active notification with its messages, shortcut and locus
 * ids, and the intents saved in its bubble and content pending intents, followed by every dynamic
 * shortcut. Each printed line is Arrays.toString of the parts.
 */
package in.garbetix.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RemoteMessage;

/**
 * The start, as the host: opens MainActivity as the launcher does, grants POST_NOTIFICATIONS as
 * the user would (-Dgrant=false leaves it out), delivers the data message given as
 * -Dmessage="title=..;body=..;person=..;tag=..;url=.." and prints what was posted.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Only the exact value "false" skips the grant; an absent property or any other value
        // grants it.
        if (!"false".equals(System.getProperty("grant"))) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        Bundle data = new Bundle();
        // An absent property gives "", which splits into one empty field; that field has no "="
        // and is dropped, so the service gets an empty bundle and posts nothing.
        for (String field : System.getProperty("message", "").split(";")) {
            // Limit 2 keeps later "=" in the value: "url=/a?b=c" gives key "url" and value
            // "/a?b=c". Keys are trimmed but values are not, so "title= Lunch" keeps its leading
            // space.
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                data.putString(pair[0].trim(), pair[1]);
            }
        }
        Robolectric.setupService(GarbetixMessagingService.class).c(new RemoteMessage(data));

        // Delivery runs on this thread, so what it posted is already in the manager's active list.
        StatusBarNotification[] all = app.getSystemService(NotificationManager.class).getActiveNotifications();
        print("notifications", all.length);
        for (StatusBarNotification posted : all) {
            Notification n = posted.getNotification();
            print("posted", posted.getTag(), posted.getId(), n.getChannelId(),
                    n.extras.get(Notification.EXTRA_TITLE), n.extras.get(Notification.EXTRA_TEXT));
            for (Notification.MessagingStyle.Message message : ((Notification.MessagingStyle)
                    Notification.Builder.recoverBuilder(app, n).getStyle()).getMessages()) {
                print("message", message.getText(), "from", message.getSenderPerson().getName());
            }
            print("shortcut id", n.getShortcutId(), "locus id", n.getLocusId().getId());
            // The shadow hands back the Intent wrapped in the PendingIntent without sending it, so
            // nothing is started by printing.
            print("bubble", describe(shadowOf(n.getBubbleMetadata().getIntent()).getSavedIntent()));
            print("content intent", describe(shadowOf(n.contentIntent).getSavedIntent()));
        }
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            print("dynamic shortcut", shortcut.getId(), shortcut.getShortLabel(), describe(shortcut.getIntent()));
        }
    }

    private static void print(Object... parts) {
        System.out.println(java.util.Arrays.toString(parts));
    }

    /**
     * Prints the component's short class name, action, data URI and url extra on one line; a
     * missing extra prints as "url=null".
     */
    private static String describe(Intent intent) {
        return intent.getComponent().getShortClassName() + " " + intent.getAction() + " "
                + intent.getDataString() + " url=" + intent.getStringExtra("url");
    }
}
