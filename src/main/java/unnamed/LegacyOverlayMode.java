package unnamed;

/** LegacyPlatform under the name its callers use. */
public final class LegacyOverlayMode implements Platform {
    public static final LegacyOverlayMode INSTANCE = new LegacyOverlayMode();

    private LegacyOverlayMode() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return LegacyPlatform.INSTANCE.getPopupController();
    }
}
