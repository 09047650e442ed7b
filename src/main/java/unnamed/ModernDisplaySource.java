package unnamed;

/** ModernPlatform under the name its callers use. */
public final class ModernDisplaySource implements Platform {
    public static final ModernDisplaySource INSTANCE = new ModernDisplaySource();

    private ModernDisplaySource() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return ModernPlatform.INSTANCE.getPopupController();
    }
}
