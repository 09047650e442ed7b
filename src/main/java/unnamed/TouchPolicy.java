package unnamed;

/** A touchable alert window over a display; OverlayHost3 lays it out like any plain window. */
public final class TouchPolicy implements OverlayContent {
    public static final TouchPolicy INSTANCE = new TouchPolicy();

    private TouchPolicy() {
    }
}
