package unnamed;

import android.view.View;

/**
 * Where the results scroll view stood before a refresh: the anchor view, its distance from the
 * top of the viewport, and the key of the section inside the anchor (null for a plain view).
 */
public final class ScrollAnchor {
    public final View anchor;
    public final int offset;
    public final String sectionKey;

    public ScrollAnchor(View anchor, int offset, String sectionKey, int flags) {
        anchor.getClass();
        this.anchor = anchor;
        this.offset = offset;
        this.sectionKey = sectionKey;
    }
}
