package unnamed;

import java.util.List;

/**
 * A PageContent read under other member names: getViews is getViewList, dispose is release.
 */
public interface Page extends PageContent {
    List getViews();

    void dispose();

    @Override
    default List getViewList() {
        return getViews();
    }

    @Override
    default void release() {
        dispose();
    }
}
