package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether the app holds a runtime permission (0, PERMISSION_GRANTED, when it does).
 */
public final class Permissions {
    public static int checkSelf(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
