package unnamed;

/** LegacyPlatform under the name its callers use. */
public final class LegacyDisplaySource implements Platform {
    public static final LegacyDisplaySource INSTANCE = new LegacyDisplaySource();

    private LegacyDisplaySource() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return LegacyPlatform.INSTANCE.getPopupController();
    }
}
