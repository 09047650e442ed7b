package unnamed;

import android.os.Build;

/**
 * The platform that hosts the overlays on this device: the accessibility service from API 30 on, the capture
 * service before or when the legacy mode is forced.
 */
public final class OverlayPlatforms {
    public static Platform current() {
        return !OverlayFlags.forceLegacy && Build.VERSION.SDK_INT >= 30 ? ModernPlatform.INSTANCE : LegacyPlatform.INSTANCE;
    }
}
