/*
 * Pre-draw listener that gives each left/right pair of table rows a common minimum height so
 * paired rows line up.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TableRow;

import java.util.ArrayList;

/**
 * Removes itself on the first pre-draw and equalizes left/right row pairs by
 * raising the shorter cell's height; requests a re-layout if it changed anything.
 */
public final class TableRowHeightSync implements ViewTreeObserver.OnPreDrawListener {
    /**
     * View whose tree observer holds this listener and is asked to lay out again.
     */
    public final ConjugationTableView owner;
    public final ArrayList leftRows;
    public final ArrayList rightRows;

    @Override
    public final boolean onPreDraw() {
        View view = this.owner;
        // Unregisters before any work, so the pass runs once even when it cancels this draw.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ArrayList pairs = x30.l0(this.leftRows, rightRows);
        int size = pairs.size();
        boolean changed = false;
        int i = 0;
        while (i < size) {
            Object entry = pairs.get(i);
            i++;
            qf2 pair = (qf2) entry;
            TableRow left = (TableRow) pair.a;
            View right = (TableRow) pair.b;
            int max = Math.max(left.getHeight(), right.getHeight());
            // A max of 0 means the rows are not measured yet and are skipped; heights 40 and 56
            // set both minimums to 56.
            if (max > 0 && (left.getHeight() != max || right.getHeight() != max)) {
                left.setMinimumHeight(max);
                right.setMinimumHeight(max);
                changed = true;
            }
        }
        if (changed) {
            view.requestLayout();
        }
        // Returns false after any change, cancelling this draw so the next one uses the new
        // heights.
        return true ^ changed;
    }

    public TableRowHeightSync(ConjugationTableView owner, ArrayList leftRows, ArrayList rightRows) {
        this.owner = owner;
        this.leftRows = leftRows;
        this.rightRows = rightRows;
    }
}
