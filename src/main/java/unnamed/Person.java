/*
 * A conversation member, converted to the platform Person where one is needed.
 */
package unnamed;

import android.content.Context;

import androidx.core.graphics.drawable.IconCompat;

public final class Person {
    public String name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    /**
     * Builds a new platform Person on each call; a null icon stays null rather than being
     * converted, while the other fields are passed through as they are, null or not.
     */
    public final android.app.Person toPlatform(Context context) {
        return new android.app.Person.Builder()
                .setName(name)
                .setIcon(icon == null ? null : icon.toIcon(context))
                .setUri(uri)
                .setKey(key)
                .setBot(bot)
                .setImportant(important)
                .build();
    }
}
