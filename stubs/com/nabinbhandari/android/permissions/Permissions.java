// Stand-in for the permissions library com.nabinbhandari.android:permissions (not served here):
// grants at once what the app already holds, otherwise asks the activity for the rest, so that the
// activity's own onRequestPermissionsResult (request code 121) takes the answer.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class Permissions {
    static final int REQUEST_CODE = 121;

    public static class Options {
    }

    /**
     * Rationale and options are ignored, and when asking, the handler is never called; the library
     * reports the answer to it.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
        } else {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
