package unnamed;

/** LegacyPlatform under the name its callers use. */
public final class LegacyPopupHost implements Platform {
    public static final LegacyPopupHost INSTANCE = new LegacyPopupHost();

    private LegacyPopupHost() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return LegacyPlatform.INSTANCE.getPopupController();
    }
}
