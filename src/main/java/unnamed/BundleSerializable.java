/*
 * A value that writes its fields to a Bundle.
 */
package unnamed;

import android.os.Bundle;

public abstract class BundleSerializable {
    public abstract void writeToBundle(Bundle bundle);
}
