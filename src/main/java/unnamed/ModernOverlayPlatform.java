package unnamed;

/** ModernPlatform under the name its callers use. */
public final class ModernOverlayPlatform implements Platform {
    public static final ModernOverlayPlatform INSTANCE = new ModernOverlayPlatform();

    private ModernOverlayPlatform() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return ModernPlatform.INSTANCE.getPopupController();
    }
}
