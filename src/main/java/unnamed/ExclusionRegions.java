/*
 * Keeps per-type rectangles and drawables in ten-slot arrays, one slot for each bit flag from 1 to
 * 512, mapped to an index by FlagIndex.forFlag. The constructor copies each flag's rectangle lists
 * out of the given state. setDrawable records a drawable for any combination of flags, and
 * applyDrawables passes the recorded drawables to the four abstract setters. applyDrawables does
 * nothing until setDrawable has been called at least once.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class ExclusionRegions {
    public final jw3 state;
    public BoundsDrawable[] drawables;
    public final Rect[][] exclusionRects = new Rect[10][];
    public final Rect[][] boundingRects = new Rect[10][];

    public ExclusionRegions() {
        this(new jw3());
    }

    public ExclusionRegions(jw3 state) {
        this.state = state;
        collectRects(state);
    }

    public final void applyDrawables() {
        BoundsDrawable[] boundsDrawableArr = this.drawables;
        if (boundsDrawableArr != null) {
            BoundsDrawable firstDrawable = boundsDrawableArr[0];
            BoundsDrawable secondDrawable = boundsDrawableArr[1];
            // When slots 0 and 1 are unset, they fall back to the state's insets for 1 and 2, so
            // the horizontal drawable is combined from two values.
            if (secondDrawable == null) {
                secondDrawable = this.state.impl.insetsOf(2);
            }
            if (firstDrawable == null) {
                firstDrawable = this.state.impl.insetsOf(1);
            }
            setHorizontalDrawable(BoundsDrawable.combine(firstDrawable, secondDrawable));
            // Flags 16, 32 and 64 go to the top, bottom and end setters, but only when a drawable
            // was recorded for them.
            BoundsDrawable bottom = this.drawables[FlagIndex.forFlag(16)];
            if (bottom != null) {
                setTopDrawable(bottom);
            }
            BoundsDrawable bottomDrawable = this.drawables[FlagIndex.forFlag(32)];
            if (bottomDrawable != null) {
                setBottomDrawable(bottomDrawable);
            }
            BoundsDrawable endDrawable = this.drawables[FlagIndex.forFlag(64)];
            if (endDrawable != null) {
                setEndDrawable(endDrawable);
            }
        }
    }

    public abstract jw3 getState();

    public void collectRects(jw3 state) {
        // Visits 1, 2, 4, and so on up to 512. Each list is copied into a new array, so later
        // changes to the state's lists do not show up here.
        for (int i = 1; i <= 512; i <<= 1) {
            List rectList = state.impl.rectsFor(i);
            int indexOfFlag = FlagIndex.forFlag(i);
            Rect[] rectArr = (Rect[]) rectList.toArray(new Rect[rectList.size()]);
            this.exclusionRects[indexOfFlag] = rectArr;
            // flag 8 has no bounding rects
            if (i != 8) {
                List boundingList = state.impl.boundingRectsFor(i);
                Rect[] rectArr2 = (Rect[]) boundingList.toArray(new Rect[boundingList.size()]);
                this.boundingRects[indexOfFlag] = rectArr2;
            }
        }
    }

    public void setDrawable(int types, BoundsDrawable drawable) {
        if (this.drawables == null) {
            this.drawables = new BoundsDrawable[10];
        }
        for (int i = 1; i <= 512; i <<= 1) {
            // Every set bit gets the same drawable. For example, types 48 (16 and 32) fills both
            // the top and the bottom slots; bits above 512 are ignored.
            if ((types & i) != 0) {
                this.drawables[FlagIndex.forFlag(i)] = drawable;
            }
        }
    }

    public abstract void setBottomDrawable(BoundsDrawable drawable);

    public abstract void setEndDrawable(BoundsDrawable drawable);

    public abstract void setHorizontalDrawable(BoundsDrawable drawable);

    public abstract void setTopDrawable(BoundsDrawable drawable);
}
