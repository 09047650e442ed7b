package unnamed;

/** LegacyPlatform under the name the display-change callbacks use. */
public final class DisplayApiLegacy implements Platform {
    public static final DisplayApiLegacy INSTANCE = new DisplayApiLegacy();

    private DisplayApiLegacy() {
    }

    @Override // unnamed.Platform
    public final PopupController2 getPopupController() {
        return LegacyPlatform.INSTANCE.getPopupController();
    }
}
