package unnamed;

/** A lens or popup window over a display; OverlayHost3 lays it out like any plain window. */
public final class AttachOptions implements OverlayContent {
    public static final AttachOptions DEFAULT = new AttachOptions();

    private AttachOptions() {
    }
}
