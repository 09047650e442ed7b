package unnamed;

import com.lorvirix.CaptureService;

/** Overlays hosted by the capture service; null while it does not run. */
public final class LegacyPlatform implements Platform {
    public static final LegacyPlatform INSTANCE = new LegacyPlatform();

    private LegacyPlatform() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        CaptureService service = CaptureService.instance;
        if (service != null) {
            return service.popupController();
        }
        return null;
    }
}
