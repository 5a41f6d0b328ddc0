/*
 * Queued strings to be stored under key in SharedPreferences, each followed by the separator.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PreferenceWriter {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PreferenceWriter(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
