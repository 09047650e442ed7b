/*
 * Comparator over positions: x and y are Numbers used as indices into items, and kind picks which
 * property of the item at each index is compared. Cases that pass y's item first reverse the order
 * relative to the cases that pass x's item first, so a sort flips direction between them.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Comparator;

public final class RectComparator implements Comparator {
    /**
     * Values 0 to 9 each select a case; every other value falls to the default branch, which
     * compares RectF right edges with y first, as case 8 does.
     */
    public final int kind;

    /**
     * Items must have the type the kind expects (Comparable for 0, Rect for 1 to 5, ScoredBox for
     * 6, RectF for 7 and above), or the cast throws ClassCastException; an index outside the list
     * throws IndexOutOfBoundsException.
     */
    public final ArrayList items;

    public RectComparator(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final int compare(Object x, Object y) {
        switch (this.kind) {
            case 0:
                // With x=0 and y=1 the item at index 1 is passed first and the item at index 0
                // second, the reverse of case 1, which is what turns the ordering around.
                return ComparatorUtil.compareValues(
                        (Comparable) this.items.get(((Number) y).intValue()),
                        (Comparable) this.items.get(((Number) x).intValue())
                );
            case 1:
                return ComparatorUtil.compareValues(
                        ((Rect) this.items.get(((Number) x).intValue())).top,
                        ((Rect) this.items.get(((Number) y).intValue())).top
                );
            case 2:
                return ComparatorUtil.compareValues(
                        ((Rect) this.items.get(((Number) x).intValue())).left,
                        ((Rect) this.items.get(((Number) y).intValue())).left
                );
            case 3:
                return ComparatorUtil.compareValues(
                        ((Rect) this.items.get(((Number) x).intValue())).top,
                        ((Rect) this.items.get(((Number) y).intValue())).top
                );
            case 4:
                return ComparatorUtil.compareValues(
                        ((Rect) this.items.get(((Number) y).intValue())).right,
                        ((Rect) this.items.get(((Number) x).intValue())).right
                );
            case 5:
                return ComparatorUtil.compareValues(
                        ((Rect) this.items.get(((Number) x).intValue())).left,
                        ((Rect) this.items.get(((Number) y).intValue())).left
                );
            case 6:
                // ScoredBox items are ordered by score with y first, as in case 0, so boxes sort
                // in the opposite direction to the top and left cases.
                return ComparatorUtil.compareValues(
                        ((ScoredBox) this.items.get(((Number) y).intValue())).score,
                        ((ScoredBox) this.items.get(((Number) x).intValue())).score
                );
            case 7:
                return ComparatorUtil.compareValues(
                        ((RectF) this.items.get(((Number) x).intValue())).top,
                        ((RectF) this.items.get(((Number) y).intValue())).top
                );
            case 8:
                return ComparatorUtil.compareValues(
                        ((RectF) this.items.get(((Number) y).intValue())).right,
                        ((RectF) this.items.get(((Number) x).intValue())).right
                );
            case 9:
                return ComparatorUtil.compareValues(
                        ((RectF) this.items.get(((Number) x).intValue())).top,
                        ((RectF) this.items.get(((Number) y).intValue())).top
                );
            default:
                return ComparatorUtil.compareValues(
                        ((RectF) this.items.get(((Number) y).intValue())).right,
                        ((RectF) this.items.get(((Number) x).intValue())).right
                );
        }
    }
}
