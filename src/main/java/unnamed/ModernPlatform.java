package unnamed;

import com.lorvirix.LorviRixAccessibilityService;

/** Overlays hosted by the accessibility service; null while it is not connected. */
public final class ModernPlatform implements Platform {
    public static final ModernPlatform INSTANCE = new ModernPlatform();

    private ModernPlatform() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
        if (service != null) {
            return service.popupController;
        }
        return null;
    }
}
