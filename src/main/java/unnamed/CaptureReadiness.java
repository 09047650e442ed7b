/*
 * Decides whether capture can start. The deck API must be configured, there must be no
 * media-projection consent yet, and audio recording must be permitted. After that, the manager
 * picked by SDK level decides whether a running CaptureService or a connected accessibility
 * service is also required.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;

public abstract class CaptureReadiness {
    public static boolean isReadyToCapture(Context context, MediaProjectionController mediaProjection) {
        context.getClass();
        // The permission result 0 is PackageManager.PERMISSION_GRANTED.
        if ((new AnkiDeckApi(context)).isConfigured() && (mediaProjection == null || !mediaProjection.hasConsent())
                && PermissionCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
            // ModernDioManager is chosen only on API 30 or later with legacyMode off; otherwise
            // LegacyDioManager decides whether accessibility is used.
            if (!(!DeviceQuirks.legacyMode && Build.VERSION.SDK_INT >= 30 ? ModernDioManager.INSTANCE : LegacyDioManager.INSTANCE).usesAccessibility()) {
                CaptureService service = CaptureService.instance;
                CaptureService current = CaptureService.instance;
                if (current == null || !current.running) {
                    return false;
                }
            } else if (TileAccessHelper.isAccessibilityEnabled(context)) {
                if (!(new AnkiDeckApi(context)).isAccessibilityPreferred()) {
                    return false;
                }

                LorviRixAccessibilityService accessibilityService = LorviRixAccessibilityService.instance;
                // Accessibility must be both preferred in the deck API settings and connected for
                // capture to be ready.
                if (!AccessibilityStatus.isServiceConnected(context)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
