package unnamed;

/** LegacyPlatform under the name its callers use. */
public final class LegacyPopupSource implements Platform {
    public static final LegacyPopupSource INSTANCE = new LegacyPopupSource();

    private LegacyPopupSource() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return LegacyPlatform.INSTANCE.getPopupController();
    }
}
