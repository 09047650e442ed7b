package unnamed;

import android.view.View;

/** What the capture pill does when a row of its results list is tapped. */
public interface ResultItemActions {
    void onItemClicked(ResultItem item, View view);
}
