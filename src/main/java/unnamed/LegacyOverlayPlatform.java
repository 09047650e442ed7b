package unnamed;

/** LegacyPlatform under the name its callers use. */
public final class LegacyOverlayPlatform implements Platform {
    public static final LegacyOverlayPlatform INSTANCE = new LegacyOverlayPlatform();

    private LegacyOverlayPlatform() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return LegacyPlatform.INSTANCE.getPopupController();
    }
}
