package unnamed;

import android.content.Context;

/** Permissions.checkSelf under the name the capture readiness check calls it. */
public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return Permissions.checkSelf(context, permission);
    }
}
