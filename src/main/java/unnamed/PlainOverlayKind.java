package unnamed;

/** A plain overlay window: OverlayHost3 leaves its flags and cutout mode as given. */
public final class PlainOverlayKind implements OverlayContent {
    public static final PlainOverlayKind INSTANCE = new PlainOverlayKind();

    private PlainOverlayKind() {
    }
}
