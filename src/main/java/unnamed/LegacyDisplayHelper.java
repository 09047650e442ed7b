package unnamed;

/** LegacyPlatform under the name its callers use. */
public final class LegacyDisplayHelper implements Platform {
    public static final LegacyDisplayHelper INSTANCE = new LegacyDisplayHelper();

    private LegacyDisplayHelper() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return LegacyPlatform.INSTANCE.getPopupController();
    }
}
