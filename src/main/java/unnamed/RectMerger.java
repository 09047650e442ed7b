/*
 * merge measures how far requested extends past union on each side, with negatives clamped to 0,
 * and widens fetched by those amounts. For example, requested.left 30 against union.left 40 moves
 * fetched.left out by 10. The result is then grown with Rect.union to cover clamp.
 */
package unnamed;

import android.graphics.Rect;

public abstract class RectMerger {
    public static final Rect merge(Rect union, Rect requested, Rect fetched, Rect clamp) {
        union.getClass();
        requested.getClass();
        fetched.getClass();
        clamp.getClass();
        int i = union.left - requested.left;
        if (i < 0) {
            i = 0;
        }
        int i2 = union.top - requested.top;
        if (i2 < 0) {
            i2 = 0;
        }
        int i3 = requested.right - union.right;
        if (i3 < 0) {
            i3 = 0;
        }
        int i4 = requested.bottom - union.bottom;
        if (i4 < 0) {
            i4 = 0;
        }
        Rect padded = new Rect(fetched.left - i, fetched.top - i2, fetched.right + i3, fetched.bottom + i4);
        padded.union(clamp);
        return padded;
    }
}
