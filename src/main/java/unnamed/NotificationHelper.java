/*
 * The "alerts" channel that the messaging service posts to, the field defaults of a data message,
 * and the six avatar tile colours.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.HashMap;

public final class NotificationHelper {
    public static final int[] avatarColors = {
            0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFFF4511E, 0xFF00897B
    };

    public static void createChannels(Context context) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("alerts", "Alerts", NotificationManager.IMPORTANCE_HIGH));
    }

    // A present value is kept even when empty; only an absent key gives the fallback.
    public static String valueOrDefault(HashMap data, String key, String fallback) {
        return data.containsKey(key) ? (String) data.get(key) : fallback;
    }
}
