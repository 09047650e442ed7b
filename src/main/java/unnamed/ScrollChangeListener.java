package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * Hears the vertical scroll offset of a NestedScrollView.
 */
public interface ScrollChangeListener {
    void onScrollChanged(NestedScrollView view, int scrollY);
}
