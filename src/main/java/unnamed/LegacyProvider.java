package unnamed;

/** LegacyPlatform under the name its callers use. */
public final class LegacyProvider implements Platform {
    public static final LegacyProvider INSTANCE = new LegacyProvider();

    private LegacyProvider() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return LegacyPlatform.INSTANCE.getPopupController();
    }
}
