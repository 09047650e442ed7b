package unnamed;

/** A full-display window that also covers the system bars, such as a region frame. */
public final class SystemBarGroup implements OverlayContent {
    public static final SystemBarGroup INSTANCE = new SystemBarGroup();

    private SystemBarGroup() {
    }
}
