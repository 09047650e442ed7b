package unnamed;

import java.util.ArrayList;

/**
 * The overlay windows of one display made transparent for a screenshot, each with the alpha it
 * had before; OverlayHost3.endFade puts those back.
 */
public final class FadeGroup {
    public final int displayId;
    public final ArrayList entries;
    public final boolean anyHidden;
    public final boolean fadePending;
    /** anyHidden and fadePending under the names the capture code reads. */
    public final boolean hiddenNow;
    public final boolean hidePending;

    public FadeGroup(int displayId, ArrayList entries, boolean anyHidden, boolean fadePending) {
        this.displayId = displayId;
        this.entries = entries;
        this.anyHidden = anyHidden;
        this.fadePending = fadePending;
        this.hiddenNow = anyHidden;
        this.hidePending = fadePending;
    }
}
