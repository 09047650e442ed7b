/*
 * Holds the positions a RecyclerView layout manager asks to prefetch, stored as pairs of layout
 * position and pixel distance. collectPrefetchPositions clears the pairs and has the layout
 * manager add them through addPosition. The same fields are also used to shift a view: there data
 * holds a View and count a target top offset.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class PrefetchRegistry {
    public int offsetTop;
    public int offsetLeft;
    public int count;
    public Object data;

    /**
     * Both values must be non-negative; a negative value reports an illegal argument and returns
     * without storing anything.
     */
    public final void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            OperationHelper.throwIllegalArgument("Layout positions must be non-negative");
            return;
        }
        if (pixelDistance < 0) {
            OperationHelper.throwIllegalArgument("Pixel distance must be non-negative");
            return;
        }
        // Pair k sits at indexes 2k and 2k+1. The array starts with 4 slots filled with -1, room
        // for two pairs, and when full it grows to count*4; for example, adding a third pair when
        // count is 2 grows it from 4 to 8 slots.
        int i = this.count * 2;
        int[] iArr = (int[]) this.data;
        if (iArr == null) {
            int[] iArr2 = new int[4];
            this.data = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            int[] iArr3 = new int[this.count * 4];
            this.data = iArr3;
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
        }
        int[] iArr4 = (int[]) this.data;
        iArr4[i] = layoutPosition;
        iArr4[i + 1] = pixelDistance;
        this.count++;
    }

    public final void applyViewOffset() {
        View view = (View) this.data;
        // Shifts the view so its top ends at offsetTop + count and its left at offsetLeft. For
        // example, with top 50, offsetTop 20 and count 10, the view moves by 10 - 30 = -20.
        int i = this.count - (view.getTop() - this.offsetTop);
        WeakHashMap weakHashMap = ViewCompat.a;
        view.offsetTopAndBottom(i);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.offsetLeft));
    }

    public final void collectPrefetchPositions(RecyclerView view, boolean onlyNestedPrefetchBounds) {
        // The count is reset and old pairs are overwritten with -1 before each collection, so
        // stale positions never survive.
        this.count = 0;
        int[] iArr = (int[]) this.data;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        LayoutManager layoutManager = view.n;
        if (view.m != null && layoutManager != null && layoutManager.i) {
            if (onlyNestedPrefetchBounds) {
                if (!view.e.j()) {
                    layoutManager.i(view.m.a(), this);
                }
            } else if (!view.M()) {
                layoutManager.h(this.offsetTop, this.offsetLeft, view.P0, this);
            }
            // When more positions were collected than the layout manager's recorded maximum, that
            // maximum and the mode flag are updated before the final call on view.c.
            int i = this.count;
            if (i > layoutManager.j) {
                layoutManager.j = i;
                layoutManager.k = onlyNestedPrefetchBounds;
                view.c.n();
            }
        }
    }
}
