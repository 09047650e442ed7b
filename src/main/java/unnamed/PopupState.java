package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * One shown popup of a PopupController: its frame and arrow, sizes, and the anchor rect it was
 * last placed at (read as lastRect and as bounds).
 */
public final class PopupState {
    public final View frame;
    public final View arrow;
    public final int width;
    public final int height;
    public final int arrowWidth;
    public final int edgeInset;
    public final int gap;
    public final boolean above;
    public final Rect lastRect = new Rect();
    public final Rect bounds = this.lastRect;

    public PopupState(View frame, View arrow, int width, int height, int arrowWidth, int edgeInset, int gap,
            boolean above) {
        this.frame = frame;
        this.arrow = arrow;
        this.width = width;
        this.height = height;
        this.arrowWidth = arrowWidth;
        this.edgeInset = edgeInset;
        this.gap = gap;
        this.above = above;
    }
}
