/*
 * Supplies views for a popup. Implementations report a preferred height and build a view for a
 * PopupController. By default the item list is empty and onDetach does nothing unless it is
 * overridden.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface ViewFactory extends ItemCollection {
    default List getDefaultItems() {
        return EmptyList2.INSTANCE;
    }

    int getPreferredHeight(Context context, int i);

    View createView(Context context, PopupController popupTouchManager);

    default void onDetach() {
    }
}
