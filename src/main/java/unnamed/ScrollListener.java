package unnamed;

import android.view.View;

/**
 * The results scroll view's listener for scrolls the user makes; the controller detaches it around
 * its own scrollTo calls so restoring a position does not reach it. What a user scroll changes is
 * not in the code, so it does nothing.
 */
public final class ScrollListener implements View.OnScrollChangeListener {
    public final ResultsController controller;

    public ScrollListener(ResultsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
