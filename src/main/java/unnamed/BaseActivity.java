/*
 * Base of the app's activities; mode is shared by all of them and read by the messaging service.
 */
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
    public static int mode;
}
