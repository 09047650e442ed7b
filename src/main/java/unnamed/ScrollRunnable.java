/*
 * Holds a deferred scroll request. run passes the stored NestedScrollView, position and
 * AnkiDeckApi target to SheetOwner.dispatchScroll. Both mode branches make the same call, so mode
 * does not change behavior.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final NestedScrollView scrollView;
    public final int position;
    public final AnkiDeckApi target;

    /**
     * Arguments come in the order view, position, target, mode, with mode last.
     */
    public ScrollRunnable(NestedScrollView nestedScrollView, int i, AnkiDeckApi si, int i2) {
        this.mode = i2;
        this.scrollView = nestedScrollView;
        this.position = i;
        this.target = si;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AnkiDeckApi si = this.target;
        int i2 = this.position;
        NestedScrollView nestedScrollView = this.scrollView;
        switch (i) {
            case 0:
                SheetOwner.dispatchScroll(nestedScrollView, i2, si);
                return;
            default:
                SheetOwner.dispatchScroll(nestedScrollView, i2, si);
                return;
        }
    }
}
