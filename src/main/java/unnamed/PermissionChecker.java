/*
 * The platform's permission check for this process: 0 when granted, -1 when denied.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
