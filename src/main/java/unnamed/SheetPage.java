package unnamed;

import android.view.ViewGroup;

import java.util.List;

/**
 * A PageContent read under other member names: getClickableViews is getViewList, onDestroy is
 * release and getContentView is getContainer; onBackPressed tells whether the page took a back
 * press itself.
 */
public interface SheetPage extends PageContent {
    List getClickableViews();

    void onDestroy();

    ViewGroup getContentView();

    boolean onBackPressed();

    @Override
    default List getViewList() {
        return getClickableViews();
    }

    @Override
    default void release() {
        onDestroy();
    }

    @Override
    default ViewGroup getContainer() {
        return getContentView();
    }
}
