package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A page shown in an overlay panel window: it builds its view into the window's container, gives
 * the window its title and focusable items, and takes back presses before the window does.
 */
public interface Panel {
    List getItems();

    View createView(Context context, FrameLayout container, HostContextProvider host);

    boolean hasPopup();

    String getTitle(ContextThemeWrapper context);

    void dismissPopups();

    boolean onBackPressed();

    void destroy();

    ViewGroup getContainer();
}
