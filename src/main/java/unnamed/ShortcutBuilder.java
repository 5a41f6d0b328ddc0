/*
 * The fields of a conversation shortcut, read by ShortcutPublisher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.LocusId;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutBuilder {
    public Context context;
    public String id;
    public boolean longLived;
    public String label;
    public IconCompat icon;
    public Person[] persons;
    public LocusId locusId;
    public Intent[] intents;
}
