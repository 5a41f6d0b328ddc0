/*
 * A data message as the messaging SDK delivers it, a Bundle of fields; getData gives the fields
 * that hold strings as a map.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public final HashMap<String, String> getData() {
        HashMap<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
