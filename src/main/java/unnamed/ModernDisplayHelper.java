package unnamed;

/** ModernPlatform under the name its callers use. */
public final class ModernDisplayHelper implements Platform {
    public static final ModernDisplayHelper INSTANCE = new ModernDisplayHelper();

    private ModernDisplayHelper() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return ModernPlatform.INSTANCE.getPopupController();
    }
}
