package unnamed;

import android.view.ViewGroup;

import java.util.List;

/**
 * A PageContent read under other member names: getActions is getViewList, destroy is release and
 * getScrollView is getContainer.
 */
public interface PanelContent extends PageContent {
    List getActions();

    void destroy();

    ViewGroup getScrollView();

    @Override
    default List getViewList() {
        return getActions();
    }

    @Override
    default void release() {
        destroy();
    }

    @Override
    default ViewGroup getContainer() {
        return getScrollView();
    }
}
