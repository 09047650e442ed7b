/*
 * Fills missing rects in an array laid out in one direction inside bounds, so every slot ends up
 * with a rect.
 */
package unnamed;

import android.graphics.Rect;

public abstract class RectGapFiller {

    // Replaces each run of null entries with rects that split the space between its neighbours.
    public static void fillGaps(Rect[] arr, Rect bounds, boolean horizontal) {
        int i = 0;
        while (i < arr.length) {
            if (arr[i] == null) {
                int j = i;
                while (j < arr.length && arr[j] == null) {
                    j++;
                }
                Rect before = (Rect) ArrayUtils.getOrNull(i - 1, arr);
                Rect after = j < arr.length ? arr[j] : null;
                // Horizontal means the rects are stacked top to bottom: the gap starts at the
                // previous rect's bottom edge, or at the top of bounds when there is no earlier
                // rect.
                int gapStart = before != null ? (horizontal ? before.bottom : before.right) : (horizontal ? bounds.top : bounds.left);
                int gapEnd = after != null ? (horizontal ? after.top : after.left) : (horizontal ? bounds.bottom : bounds.right);
                int gapCount = j - i;
                int totalSpace = gapEnd - gapStart;
                // With fewer pixels than missing slots, the slices would be empty, so the run
                // copies the rect before it, or the one after it when the run comes first. If
                // neither exists, the slots stay null.
                if (totalSpace < gapCount) {
                    if (before == null) before = after;
                    for (int k = i; k < j; k++) {
                        arr[k] = before;
                    }
                } else {
                    for (int k = i; k < j; k++) {
                        int n = k - i;
                        // A gap from 0 to 10 split over 3 slots gives 0–3, 3–6 and 6–10; the max
                        // on the next line keeps each slice at least one pixel wide.
                        int cellStart = gapStart + (totalSpace * n / gapCount);
                        int cellEnd = Math.max(cellStart + 1, gapStart + (totalSpace * (n + 1) / gapCount));
                        arr[k] = horizontal
                                ? new Rect(bounds.left, cellStart, bounds.right, cellEnd)
                                : new Rect(cellStart, bounds.top, cellEnd, bounds.bottom);
                    }
                }
                // Skip the filled run; slot j already holds a rect or lies past the end.
                i = j;
            } else {
                i++;
            }
        }
    }
}
