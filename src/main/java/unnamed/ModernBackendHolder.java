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

    /**
     * The status notices, drawn through the current window host.
     */
    public StatusOverlay statusOverlay;

    @Override
    public final synchronized StatusOverlay statusOverlay() {
        OverlayHost3 host = currentHost();
        if (host == null) {
            return null;
        }
        StatusOverlay overlay = this.statusOverlay;
        if (overlay == null || overlay.host != host) {
            overlay = new StatusOverlay(host);
            this.statusOverlay = overlay;
        }
        return overlay;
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
