/*
 * Builds the platform shortcut from a ShortcutBuilder and pushes it as a dynamic shortcut.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public final class ShortcutPublisher {
    public static void pushDynamicShortcut(Context context, ShortcutBuilder shortcut) {
        // Each member is converted with the shortcut's own context; the context argument is used
        // only to look up ShortcutManager.
        android.app.Person[] persons = new android.app.Person[shortcut.persons.length];
        for (int i = 0; i < persons.length; i++) {
            persons[i] = shortcut.persons[i].toPlatform(shortcut.context);
        }
        // persons and icon are read without checks, so both must be set before publishing.
        ShortcutInfo info = new ShortcutInfo.Builder(shortcut.context, shortcut.id)
                .setLongLived(shortcut.longLived)
                .setShortLabel(shortcut.label)
                .setIcon(shortcut.icon.toIcon(shortcut.context))
                .setPersons(persons)
                .setLocusId(shortcut.locusId)
                .setIntents(shortcut.intents)
                .build();
        // The platform adds the shortcut, or updates one already published under the same id.
        context.getSystemService(ShortcutManager.class).pushDynamicShortcut(info);
    }
}
