// Stand-in for androidx.core.app.ActivityCompat's permission request under the name the code uses
// (compat.PermissionHelper): both members hand on to ActivityCompat.requestPermissions.
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionHelper {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
