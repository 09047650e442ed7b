package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * What translated boxes must keep clear of when they are laid out: an optional clip rectangle
 * and the rectangles of other text, in the coordinates of the boxes.
 */
public final class ObstacleSet {
    public static final Object Companion = new Object();
    public static final ObstacleSet DEFAULT = new ObstacleSet(null, EmptyList2.INSTANCE);
    public final Rect clip;
    public final List rects;

    public ObstacleSet(Rect clip, List rects) {
        this.clip = clip;
        this.rects = rects;
    }

    // Bit 2 of defaults leaves the obstacle list empty.
    public ObstacleSet(int defaults, Rect clip) {
        this(clip, EmptyList2.INSTANCE);
    }
}
