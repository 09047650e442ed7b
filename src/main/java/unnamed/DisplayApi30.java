package unnamed;

/** ModernPlatform under the name the display-change callbacks use. */
public final class DisplayApi30 implements Platform {
    public static final DisplayApi30 INSTANCE = new DisplayApi30();

    private DisplayApi30() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return ModernPlatform.INSTANCE.getPopupController();
    }
}
