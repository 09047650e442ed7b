package unnamed;

/** ModernPlatform under the name its callers use. */
public final class ModernProvider implements Platform {
    public static final ModernProvider INSTANCE = new ModernProvider();

    private ModernProvider() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return ModernPlatform.INSTANCE.getPopupController();
    }
}
