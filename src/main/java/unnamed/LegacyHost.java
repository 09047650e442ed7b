package unnamed;

/** LegacyPlatform (the capture service's overlays) under the name the region picker reads it. */
public final class LegacyHost {
    public static final LegacyHost INSTANCE = new LegacyHost();

    private LegacyHost() {
    }

    public final PopupController2 getHost() {
        return LegacyPlatform.INSTANCE.getPopupController();
    }
}
