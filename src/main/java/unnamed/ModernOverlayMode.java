package unnamed;

/** ModernPlatform under the name its callers use. */
public final class ModernOverlayMode implements Platform {
    public static final ModernOverlayMode INSTANCE = new ModernOverlayMode();

    private ModernOverlayMode() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return ModernPlatform.INSTANCE.getPopupController();
    }
}
