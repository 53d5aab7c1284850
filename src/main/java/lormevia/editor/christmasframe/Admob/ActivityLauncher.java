/*
 * Used for screen changes: the intent starts first, and then, if asked, the current activity is
 * finished so that Back skips it.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;

/** Starts the next screen, closing the current one when finish is true. */
public class ActivityLauncher {
    public static void launch(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
