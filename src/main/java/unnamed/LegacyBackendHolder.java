package unnamed;

import android.provider.Settings;

import com.lorvirix.CaptureService;

/**
 * The pre-API-30 path: overlay windows of the app itself over a MediaProjection capture.
 */
public final class LegacyBackendHolder implements Backend {
    public static final LegacyBackendHolder backend = new LegacyBackendHolder();

    @Override
    public final boolean isAvailable() {
        CaptureService service = CaptureService.instance;
        return service != null && Settings.canDrawOverlays(service);
    }

    @Override
    public final BackendController getController() {
        return CaptureService.instance;
    }

    @Override
    public final OverlayHost3 currentHost() {
        CaptureService service = CaptureService.instance;
        return service != null ? service.overlayHost() : null;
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
        CaptureService service = CaptureService.instance;
        return service != null ? service.popupController() : null;
    }

    @Override
    public final FrameProvider frameProvider() {
        CaptureService service = CaptureService.instance;
        return service != null ? service.frameProvider() : null;
    }
}
