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

    default PopupController2 current() {
        return getPopupController();
    }

    default PopupController2 active() {
        return getPopupController();
    }

    default PopupController2 renderer() {
        return getPopupController();
    }

    default PopupController2 popups() {
        return getPopupController();
    }

    default PopupController2 activePopup() {
        return getPopupController();
    }

    /** Whether the hosting service runs, so its overlays are up. */
    default boolean isOverlayActive() {
        return getPopupController() != null;
    }

    /** Whether the display with this id is still attached, so frames can be taken from it. */
    default boolean isCapturable(android.content.Context service, int displayId) {
        android.hardware.display.DisplayManager displayManager = (android.hardware.display.DisplayManager) service.getSystemService(android.content.Context.DISPLAY_SERVICE);
        return displayManager != null && displayManager.getDisplay(displayId) != null;
    }

    /** The ids of the selected displays that are still attached, in the order of the selection. */
    default java.util.List<Integer> displayIds(android.content.Context service, java.util.Collection<Integer> selection) {
        java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
        for (Integer displayId : selection) {
            if (isCapturable(service, displayId)) {
                ids.add(displayId);
            }
        }
        return ids;
    }

    /** The region overlay of the hosting service, or null while it does not run. */
    default RegionOverlayController overlay() {
        PopupController2 controller = getPopupController();
        return controller != null ? controller.regionOverlay : null;
    }

    /** The popup controller, under the name the services screen launch reads it. */
    default PopupController2 activeHandle() {
        return getPopupController();
    }

    /** The popup controller, under the name the translation-error pills read it. */
    default PopupController2 currentController() {
        return getPopupController();
    }

    /** The popup controller, under the name a lazy holder reads it. */
    default PopupController2 create() {
        return getPopupController();
    }

    /** displayIds under the name the translation-error pills read it. */
    default java.util.List<Integer> displayCandidates(android.content.Context service, java.util.Collection<Integer> selection) {
        return displayIds(service, selection);
    }
}
