/*
 * What a bubble opens, the icon it shows and its desired height.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;

public final class BubbleMetadata {
    public PendingIntent intent;
    public IconCompat icon;
    public int desiredHeight;
    public int desiredHeightResId;
}
