package unnamed;

/** ModernPlatform under the name its callers use. */
public final class ModernPopupSource implements Platform {
    public static final ModernPopupSource INSTANCE = new ModernPopupSource();

    private ModernPopupSource() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return ModernPlatform.INSTANCE.getPopupController();
    }
}
