package unnamed;

import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;

/**
 * The API 30+ path: overlays and screenshots come from LorviRixAccessibilityService.
 */
public final class ModernBackendHolder implements Backend {
    public static final ModernBackendHolder backend = new ModernBackendHolder();

    /**
     * The screenshot source of the running accessibility service; made again when the service
     * restarts.
     */
    public AccessibilityCaptureManager captureManager;

    @Override
    public final boolean isAvailable() {
        return LorviRixAccessibilityService.instance != null;
    }

    @Override
    public final BackendController getController() {
        return CaptureService.instance;
    }

    @Override
    public final OverlayHost3 currentHost() {
        LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
        return service != null ? service.fadeController : null;
    }

    @Override
    public final PopupController2 activeService() {
        LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
        return service != null ? service.popupController : null;
    }

    @Override
    public final synchronized FrameProvider frameProvider() {
        LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
        if (service == null) {
            return null;
        }
        AccessibilityCaptureManager manager = this.captureManager;
        if (manager == null || manager.getService() != service) {
            manager = new AccessibilityCaptureManager(service);
            this.captureManager = manager;
        }
        return manager;
    }
}
