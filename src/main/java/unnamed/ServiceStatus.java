package unnamed;

import android.content.Context;

import com.lorvirix.LorviRixAccessibilityService;

/** The accessibility service as the settings see it: switched on by the user, and connected. */
public abstract class ServiceStatus {
    public static boolean isEnabled(Context context) {
        return TileAccessHelper.isServiceEnabled(context);
    }

    public static boolean isRunning(Context context) {
        return LorviRixAccessibilityService.isRunning;
    }
}
