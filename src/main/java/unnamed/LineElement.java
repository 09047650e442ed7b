package unnamed;

import android.graphics.Rect;

/**
 * One recognized element (word) of a line: its text and its box.
 */
public final class LineElement {
    public final String text;
    public final Rect bounds;

    public LineElement(String text, Rect bounds) {
        this.text = text;
        this.bounds = bounds;
    }
}
