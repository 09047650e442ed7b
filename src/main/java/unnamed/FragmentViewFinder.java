/*
 * Looks up child views inside the view held in a wv0's G field: c finds a view by id, or calls
 * OperationHelper.throwIllegalState and returns null when G is null, and d reports whether G is
 * set.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends uk5 {
    public final wv0 fragment;

    public FragmentViewFinder(wv0 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View c(int i) {
        View view = this.fragment.G;
        if (view != null) {
            return view.findViewById(i);
        }
        OperationHelper.throwIllegalState("Fragment " + this.fragment + " does not have a view");
        return null;
    }

    @Override
    public final boolean d() {
        return this.fragment.G != null;
    }
}
