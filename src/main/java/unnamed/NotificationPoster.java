/*
 * Posts a built notification under a tag and id through NotificationManager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationPoster {
    public final Context context;

    public NotificationPoster(Context context) {
        this.context = context;
    }

    public final void post(String tag, int id, Notification notification) {
        context.getSystemService(NotificationManager.class).notify(tag, id, notification);
    }
}
