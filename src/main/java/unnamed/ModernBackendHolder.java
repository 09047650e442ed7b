package unnamed;

import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;

/**
 * The API 30+ path: overlays and screenshots come from LorviRixAccessibilityService.
 */
public final class ModernBackendHolder implements Backend {
    public static final ModernBackendHolder backend = new ModernBackendHolder();

    @Override
    public final boolean isAvailable() {
        return LorviRixAccessibilityService.instance != null;
    }

    @Override
    public final BackendController getController() {
        return CaptureService.instance;
    }
}
