package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.shape.CipherSuiteRegistry;

/**
 * Permission and display checks of the home screen.
 */
public final class PermissionChecks {
    /**
     * The app holds the runtime permission (0, PERMISSION_GRANTED).
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * The home screen may dim itself while the overlay shows: the overlay shows on another
     * display than the app.
     */
    public static boolean hasPermissions(Context context) {
        return !CipherSuiteRegistry.isSingleDisplay(context);
    }
}
