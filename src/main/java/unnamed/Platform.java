package unnamed;

/**
 * The service that hosts the overlays: the accessibility service on API 30 and up (ModernPlatform),
 * the capture service before (LegacyPlatform). Callers read its popup controller under several
 * names.
 */
public interface Platform {
    PopupController2 getPopupController();

    default PopupController2 getController() {
        return getPopupController();
    }

    default PopupController2 active() {
        return getPopupController();
    }

    default PopupController2 renderer() {
        return getPopupController();
    }
}
