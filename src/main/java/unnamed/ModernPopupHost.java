package unnamed;

/** ModernPlatform under the name its callers use. */
public final class ModernPopupHost implements Platform {
    public static final ModernPopupHost INSTANCE = new ModernPopupHost();

    private ModernPopupHost() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return ModernPlatform.INSTANCE.getPopupController();
    }
}
