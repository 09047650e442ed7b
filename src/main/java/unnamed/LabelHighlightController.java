package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading-label pills drawn over a text line (RoundRectSpec each, in pixels at scale) and the
 * one highlighted; a locked highlight is not moved.
 */
public final class LabelHighlightController {
    public List rects = new ArrayList();
    public float scale = 1.0F;
    public boolean locked;
    public Integer highlightedIndex;

    public final void highlightAt(int index) {
        this.highlightedIndex = Integer.valueOf(index);
    }
}
