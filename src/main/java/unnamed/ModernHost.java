package unnamed;

/** ModernPlatform (the accessibility service's overlays) under the name the region picker reads it. */
public final class ModernHost {
    public static final ModernHost INSTANCE = new ModernHost();

    private ModernHost() {
    }

    public final PopupController2 getHost() {
        return ModernPlatform.INSTANCE.getPopupController();
    }
}
